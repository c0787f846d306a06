/*
 * Implements PreferenceRoomImpl for an AccountManager; the constructor receives it but sets
 * nothing.
 */
package vn.zennorex.app.player;

import com.skydoves.preferenceroom.PreferenceRoomImpl;

public class AccountManager_Injector implements PreferenceRoomImpl {
  public AccountManager_Injector(AccountManager injectObject) {
  }
}
