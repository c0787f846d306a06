// Stand-in for PreferenceRoom's runtime (com.github.skydoves:preferenceroom is not served by any
// registry reachable here): the marker of a generated *_Injector class.
package com.skydoves.preferenceroom;

public interface PreferenceRoomImpl {
}
