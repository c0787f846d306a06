// Stand-in for the rxprefs preference wrapper type the app names TvodDialogCallback (rxprefs is not
// served by any registry reachable here). The app only creates it and keeps it.
package com.shivamdev.rxprefs;

import android.content.SharedPreferences;

public interface TvodDialogCallback {
    SharedPreferences getPreferences();
}
