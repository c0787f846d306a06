// Stand-in for PreferenceRoom's runtime (not served by any registry reachable here): the parent of
// the generated per-key change listeners.
package com.skydoves.preferenceroom;

public interface PreferenceChangedListener {
}
