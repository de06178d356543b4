/*
 * Keeps one contact list per account number, made on first request and then shared by every later
 * caller.
 */
package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.tgnet.TLRPC;

public class ContactsController {

    private static final HashMap<Integer, ContactsController> Instance = new HashMap<>();

    /** Filled by the server's answers. */
    public ArrayList<TLRPC.TL_contact> contacts = new ArrayList<>();

    public static ContactsController getInstance(int num) {
        // Each number gets its own controller, and the same number always gives back the same
        // object.
        return Instance.computeIfAbsent(num, n -> new ContactsController());
    }
}
