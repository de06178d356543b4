/*
 * Plain data holders: a user, the user's status expiry in seconds, and a contact that refers to a
 * user by id.
 */
package org.telegram.tgnet;

public class TLRPC {

    public static class User {
        public int id;
        public String first_name;
        public UserStatus status;
    }

    public static class UserStatus {
        public int expires;
    }

    public static class TL_contact {
        public int user_id;
    }
}
