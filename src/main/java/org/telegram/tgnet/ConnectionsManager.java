/*
 * Gives the current Unix time in seconds, the unit that status expiry times use, from one instance
 * shared by every account.
 */
package org.telegram.tgnet;

public class ConnectionsManager {

    private static final ConnectionsManager Instance = new ConnectionsManager();

    public static ConnectionsManager getInstance(int num) {
        return Instance;
    }

    /** Now in seconds, from the device clock: there is no server time to sync with here. */
    public int getCurrentTime() {
        // Integer division truncates, so 5,999 ms gives 5 s.
        return (int) (System.currentTimeMillis() / 1000);
    }
}
