/*
 * Reads the ad-free flag from a private SharedPreferences file named after the package. init must
 * run before any read; until it does, getIsAdfree returns false.
 */
package com.norlero.jpgpng.converter.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. Only the ad-free purchase flag is read; nothing in the app sets it.
 */
public class AppPref {
    private static final String IS_ADFREE = "isAdfree";
    private static SharedPreferences preferences;

    /**
     * Called once by the Application class.
     */
    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getIsAdfree() {
        // The null check makes a read before init return false instead of throwing.
        return preferences != null && preferences.getBoolean(IS_ADFREE, false);
    }
}
