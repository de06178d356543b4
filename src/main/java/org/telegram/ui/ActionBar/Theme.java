/*
 * Keeps the font name in a static field: loadFont fills it at start from the app's private
 * settings, setFont writes to the field and the settings, and getTypeface turns the current name
 * into a font from the assets.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import org.telegram.messenger.ApplicationLoader;

/** The chosen font, fonts/<plusFontDir>.ttf in the assets, kept in the app's settings. */
public class Theme {

    public static String plusFontDir = "rmedium";

    public static void loadFont() {
        plusFontDir = getPreferences().getString("plusFontDir", "rmedium");
    }

    public static void setFont(String dir) {
        plusFontDir = dir;
        // commit writes synchronously, so the choice is saved before the caller goes on.
        getPreferences().edit().putString("plusFontDir", dir).commit();
    }

    public static Typeface getTypeface() {
        // Makes a new Typeface on every call, so views created before a font change keep their old
        // font.
        return Typeface.createFromAsset(ApplicationLoader.applicationContext.getAssets(), "fonts/" + plusFontDir + ".ttf");
    }

    private static SharedPreferences getPreferences() {
        // Works only after ApplicationLoader.onCreate has set applicationContext.
        return ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Context.MODE_PRIVATE);
    }
}
