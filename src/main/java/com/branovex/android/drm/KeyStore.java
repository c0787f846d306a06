/*
 * Maps offline ids to DrmKeyStorage records; SharedPreferencesKeyStore gives null from get for an
 * unknown id and skips unreadable entries in getAll.
 */
package com.branovex.android.drm;

import com.branovex.android.player.DrmKeyStorage;

import java.util.Map;

/**
 * Persists offline licences by their offline id.
 */
public interface KeyStore {
    DrmKeyStorage get(String offlineId);

    void add(String offlineId, DrmKeyStorage storage);

    void delete(String offlineId);

    Map<String, DrmKeyStorage> getAll();
}
