// Stand-in for rxprefs' SharedPreferences-backed implementation (rxprefs is not served by any
// registry reachable here): wraps the app's default SharedPreferences.
package com.shivamdev.rxprefs;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;

public final class SharedPreferencesTvodDialog implements TvodDialogCallback {
    private final SharedPreferences preferences;

    private SharedPreferencesTvodDialog(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static TvodDialogCallback create(Context context) {
        return new SharedPreferencesTvodDialog(PreferenceManager.getDefaultSharedPreferences(context));
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }
}
