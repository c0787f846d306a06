/*
 * Tracks, under one lock, which session each DRM key id belongs to and its current status, fed by
 * licence requests, responses, CDM key events and forced statuses. Key ids are UUIDs built from 16
 * raw bytes; session ids are stored in their Arrays.toString form so they can serve as map values
 * and be compared by content. Calls that change a status fire one onTrackKeyStatusChanged per
 * call, while session creation, removal and clear stay silent. With detachSession set, removeKeys
 * keeps a session's keys and their statuses.
 */
package com.branovex.android.player;

import android.media.MediaDrm;

import com.branovex.android.drm.KeyStatus;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The key ids of each DRM session and the status of each key, as the licence manager learns
 * them (requests, responses, CDM key-status events, decryption errors). Changes are reported as
 * onTrackKeyStatusChanged. With detachSession, key ids stay known after their session goes.
 */
class KeyMetadataStore {
    private final boolean detachSession;
    private final PlayerListeners listeners;
    /**
     * Key id to last known status; a missing key reads as Unknown.
     */
    private final Map<UUID, KeyStatus> statuses = new HashMap<>();
    /**
     * Key id to its session's id in Arrays.toString form; a key belongs to one session at a time,
     * and the latest call rebinds it.
     */
    private final Map<UUID, String> sessions = new HashMap<>();
    /**
     * Group id to its own copy of the key ids passed in.
     */
    private final Map<String, List<UUID>> groups = new HashMap<>();

    KeyMetadataStore(boolean detachSession, PlayerListeners listeners) {
        this.detachSession = detachSession;
        this.listeners = listeners;
    }

    /**
     * Example: session bytes {1, -2} become "[1, -2]"; byte arrays compare by identity, so the
     * text form lets keys of the same session match by content.
     */
    private static String key(byte[] sessionId) {
        return sessionId == null ? null : Arrays.toString(sessionId);
    }

    /**
     * Reads the 16 bytes big-endian: the first 8 become the high half, the last 8 the low half;
     * any other length gives null.
     */
    private static UUID toUuid(byte[] b) {
        if (b == null || b.length != 16) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(b);
        return new UUID(buffer.getLong(), buffer.getLong());
    }

    /**
     * Scans every key binding, so the cost grows with the number of known keys.
     */
    private List<UUID> keysOf(byte[] sessionId) {
        String s = key(sessionId);
        List<UUID> result = new ArrayList<>();
        for (Map.Entry<UUID, String> e : sessions.entrySet()) {
            if (e.getValue().equals(s)) {
                result.add(e.getKey());
            }
        }
        return result;
    }

    /**
     * true only when the status differs from the stored one (or the key was new); a null key
     * changes nothing.
     */
    private boolean set(UUID keyId, KeyStatus status) {
        if (keyId == null) {
            return false;
        }
        KeyStatus old = statuses.put(keyId, status);
        return old != status;
    }

    /**
     * At most one event per call, however many keys changed.
     */
    private void changed(boolean changed) {
        if (changed) {
            listeners.fireTrackKeyStatusChanged();
        }
    }

    synchronized void onGroupCreatedWithKeys(String groupId, UUID[] keyIds) {
        groups.put(groupId, new ArrayList<>(Arrays.asList(keyIds)));
    }

    /**
     * Binds the keys to the session but keeps any status already known; new keys start as Unknown,
     * and no event fires.
     */
    synchronized void onSessionCreatedWithKeys(byte[] sessionId, UUID[] keyIds) {
        if (keyIds != null) {
            for (UUID k : keyIds) {
                sessions.put(k, key(sessionId));
                if (!statuses.containsKey(k)) {
                    statuses.put(k, KeyStatus.Unknown);
                }
            }
        }
    }

    /**
     * Every requested key becomes Waiting and moves to this session.
     */
    synchronized void onKeyRequestWithKeys(byte[] sessionId, UUID[] keyIds) {
        boolean changed = false;
        if (keyIds != null) {
            for (UUID k : keyIds) {
                sessions.put(k, key(sessionId));
                changed |= set(k, KeyStatus.Waiting);
            }
        }
        changed(changed);
    }

    /**
     * Example: the session holds A and B and the response lists B and C: A becomes NotFound, B
     * Usable, C is bound to the session and Usable, and one event fires.
     */
    synchronized void onKeyResponseWithKeys(byte[] sessionId, List<UUID> keyIds) {
        if (keyIds == null) {
            // A null list means the callback could not tell, so every key of the session is taken
            // as Usable.
            onKeyResponseWithNoInfo(sessionId);
            return;
        }
        boolean changed = false;
        for (UUID k : keysOf(sessionId)) {
            changed |= set(k, keyIds.contains(k) ? KeyStatus.Usable : KeyStatus.NotFound);
        }
        for (UUID k : keyIds) {
            sessions.put(k, key(sessionId));
            changed |= set(k, KeyStatus.Usable);
        }
        changed(changed);
    }

    synchronized void onKeyResponseWithNoInfo(byte[] sessionId) {
        boolean changed = false;
        for (UUID k : keysOf(sessionId)) {
            changed |= set(k, KeyStatus.Usable);
        }
        changed(changed);
    }

    synchronized void onKeyResponseWithKeyInfo(byte[] sessionId, List<ExoMediaDrm.KeyStatus> keyStatuses) {
        boolean changed = false;
        // Entries whose key id is not 16 bytes are skipped.
        for (ExoMediaDrm.KeyStatus s : keyStatuses) {
            UUID k = toUuid(s.getKeyId());
            if (k != null) {
                sessions.put(k, key(sessionId));
                changed |= set(k, fromCdm(s.getStatusCode()));
            }
        }
        changed(changed);
    }

    /**
     * Expired and internal-error both map to Invalid; any code not listed here maps to Unknown.
     */
    private static KeyStatus fromCdm(int code) {
        switch (code) {
            case MediaDrm.KeyStatus.STATUS_USABLE:
                return KeyStatus.Usable;
            case MediaDrm.KeyStatus.STATUS_OUTPUT_NOT_ALLOWED:
                return KeyStatus.OutputNotAllowed;
            case MediaDrm.KeyStatus.STATUS_PENDING:
                return KeyStatus.Waiting;
            case MediaDrm.KeyStatus.STATUS_EXPIRED:
            case MediaDrm.KeyStatus.STATUS_INTERNAL_ERROR:
                return KeyStatus.Invalid;
            default:
                return KeyStatus.Unknown;
        }
    }

    synchronized void onKeyRestored(byte[] sessionId, byte[] keySetId) {
        // A restored offline session is treated like a response with no key info: all its keys
        // become Usable.
        onKeyResponseWithNoInfo(sessionId);
    }

    /**
     * Sets every key of the session; true when a status changed.
     */
    synchronized boolean onForceKeyStatus(byte[] sessionId, KeyStatus status) {
        boolean changed = false;
        // A session with no known keys changes nothing and fires no event.
        for (UUID k : keysOf(sessionId)) {
            changed |= set(k, status);
        }
        changed(changed);
        return changed;
    }

    /**
     * Sets one key (its 16 id bytes) of the session; true when its status changed.
     */
    synchronized boolean onForceKeyStatus(byte[] sessionId, byte[] keyId, KeyStatus status) {
        // An id that is not 16 bytes falls back to setting every key of the session.
        UUID k = toUuid(keyId);
        if (k == null) {
            return onForceKeyStatus(sessionId, status);
        }
        // The key is bound to this session even when it was known under another one.
        sessions.put(k, key(sessionId));
        boolean changed = set(k, status);
        changed(changed);
        return changed;
    }

    synchronized byte[] getSessionId(UUID keyId) {
        String s = sessions.get(keyId);
        if (s == null) {
            return null;
        }
        // Reverses key(): "[1, -2]" loses its brackets, is split on ", " and gives bytes {1, -2}.
        String[] parts = s.substring(1, s.length() - 1).split(", ");
        byte[] id = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            id[i] = Byte.parseByte(parts[i]);
        }
        return id;
    }

    synchronized KeyStatus getKeyStatus(UUID keyId) {
        KeyStatus s = statuses.get(keyId);
        // Never returns null; unknown keys read as Unknown.
        return s == null ? KeyStatus.Unknown : s;
    }

    synchronized KeyStatus getKeyStatus(byte[] keyId) {
        UUID k = toUuid(keyId);
        return k == null ? KeyStatus.Unknown : getKeyStatus(k);
    }

    /**
     * Forgets the keys of a session (unless detached).
     */
    synchronized void removeKeys(byte[] sessionId) {
        // Detached: key ids and statuses outlive the session.
        if (detachSession) {
            return;
        }
        // Statuses go too, so these keys read as Unknown afterwards; no event is fired.
        for (UUID k : keysOf(sessionId)) {
            sessions.remove(k);
            statuses.remove(k);
        }
    }

    /**
     * Drops everything, groups included, without firing an event.
     */
    synchronized void clear() {
        statuses.clear();
        sessions.clear();
        groups.clear();
    }
}
