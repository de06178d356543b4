/*
 * Holds the signed-in user for each account, and selectedAccount names the account that screens
 * use.
 */
package org.telegram.messenger;

import java.util.HashMap;

import org.telegram.tgnet.TLRPC;

public class UserConfig {

    /**
     * BaseFragment copies this when a fragment is constructed, so changing it later does not move
     * screens that already exist.
     */
    public static int selectedAccount;
    private static final HashMap<Integer, UserConfig> Instance = new HashMap<>();

    /** Set by sign-in. */
    public TLRPC.User currentUser;

    public static UserConfig getInstance(int num) {
        return Instance.computeIfAbsent(num, n -> new UserConfig());
    }

    public TLRPC.User getCurrentUser() {
        return currentUser;
    }
}
