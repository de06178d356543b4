/*
 * Looks up a UI string by its resource id alone; key is never read.
 */
package org.telegram.messenger;

public class LocaleController {

    public static String getString(String key, int res) {
        return ApplicationLoader.applicationContext.getString(res);
    }
}
