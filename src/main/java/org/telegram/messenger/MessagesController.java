/*
 * Caches users by id for each account; getUser gives null for an id that is not cached.
 */
package org.telegram.messenger;

import java.util.HashMap;

import org.telegram.tgnet.TLRPC;

public class MessagesController {

    private static final HashMap<Integer, MessagesController> Instance = new HashMap<>();

    /** Filled by the server's answers. */
    public HashMap<Integer, TLRPC.User> users = new HashMap<>();
    /**
     * Maps a user id to a time in seconds, as the tests fill it; the shown code never reads it.
     */
    public HashMap<Integer, Integer> onlinePrivacy = new HashMap<>();

    public static MessagesController getInstance(int num) {
        return Instance.computeIfAbsent(num, n -> new MessagesController());
    }

    public TLRPC.User getUser(Integer id) {
        return users.get(id);
    }
}
