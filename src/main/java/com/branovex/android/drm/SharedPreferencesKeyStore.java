/*
 * Stores each offline licence as one text line under its offline id in a private preferences file,
 * joining the key set id in base64 with the timing fields and flags by semicolons. decode splits a
 * line back, and anything that isn't six fields reads as null. Writes use apply, so they return
 * before the data reaches disk.
 */
package com.branovex.android.drm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.branovex.android.player.DrmKeyStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * A KeyStore in the app's shared preferences; each entry is one line
 * "base64(keySetId);offset;validUntil;syncLocal;syncElapsed;flags".
 */
public class SharedPreferencesKeyStore implements KeyStore {
    private final SharedPreferences preferences;

    public SharedPreferencesKeyStore(Context context) {
        // The application context is kept so the store doesn't hold on to the Context it was
        // created with, such as an Activity.
        preferences = context.getApplicationContext()
                .getSharedPreferences("branovex_drm_keys", Context.MODE_PRIVATE);
    }

    @Override
    public DrmKeyStorage get(String offlineId) {
        return decode(preferences.getString(offlineId, null));
    }

    @Override
    public void add(String offlineId, DrmKeyStorage s) {
        preferences.edit().putString(offlineId, Base64.encodeToString(s.keySetId, Base64.NO_WRAP) + ";"
                + s.serverToLocalOffsetMs + ";" + s.keyValidUntilMs + ";" + s.syncLocalTime + ";"
                + s.syncElapsedTime + ";" + s.flags).apply();
    }

    @Override
    public void delete(String offlineId) {
        preferences.edit().remove(offlineId).apply();
    }

    @Override
    public Map<String, DrmKeyStorage> getAll() {
        Map<String, DrmKeyStorage> all = new HashMap<>();
        for (Map.Entry<String, ?> e : preferences.getAll().entrySet()) {
            // Every entry in the file is tried, and values that don't decode are left out of the
            // map.
            DrmKeyStorage s = decode(String.valueOf(e.getValue()));
            if (s != null) {
                all.put(e.getKey(), s);
            }
        }
        return all;
    }

    private static DrmKeyStorage decode(String value) {
        if (value == null) {
            return null;
        }
        String[] p = value.split(";");
        // A value with another field count is treated as absent; base64 has no semicolon, so the
        // key set id never splits. Numbers that don't parse throw NumberFormatException out of get
        // or getAll.
        if (p.length != 6) {
            return null;
        }
        return new DrmKeyStorage(Base64.decode(p[0], Base64.NO_WRAP), Long.parseLong(p[1]),
                Long.parseLong(p[2]), Long.parseLong(p[3]), Long.parseLong(p[4]), Integer.parseInt(p[5]));
    }
}
