/*
 * Opens the app-private SharedPreferences named spName and keeps one editor for the manager's
 * lifetime. clear removes every key and applies the change asynchronously.
 */
package com.huawei.hms.videoeditor.licenese.p;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PreferencesManager(Context context, String spName) {
        preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.apply();
    }

    public void clear() {
        editor.clear().apply();
    }
}
