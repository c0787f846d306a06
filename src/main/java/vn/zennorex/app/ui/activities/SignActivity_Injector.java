/*
 * Implements PreferenceRoomImpl for a SignActivity; the constructor sets nothing.
 */
package vn.zennorex.app.ui.activities;

import com.skydoves.preferenceroom.PreferenceRoomImpl;

public class SignActivity_Injector implements PreferenceRoomImpl {
  public SignActivity_Injector(SignActivity injectObject) {
  }
}
