/*
 * Reads the default shared preferences through a static context; setContext must run before any
 * lookup, which returns the stored string or the given default.
 */
package com.qualedex.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class NativeUtilsUserDefault {

    private static Context context;

    public static void setContext(Context appContext){
        context = appContext;
    }

    public static String getEncryptedStringForKey(String key, String defaultValue){
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
