/*
 * Puts focus listeners on the edit-profile fields: email validates when it loses focus, and full
 * name gets a listener that ignores focus.
 */
package vn.zennorex.app.ui.fragments

/**
 * Focus listeners setup
 */
internal class FocusListenersSetup(val fragment: SettingAccountFragment) {
    
    operator fun invoke() {
        fragment.binding.layoutEditProfile.edtEmailEdit.onFocusChangeListener = EmailFocusListener(this)
        fragment.binding.layoutEditProfile.edtFullNameEdit.onFocusChangeListener = NoOpFocusListener
    }
}
