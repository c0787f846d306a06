/*
 * PreferenceRoom component whose generated code injects the preferences built from the Token
 * entity into AccountManager and SignActivity.
 */
package vn.zennorex.app.di.component

import com.skydoves.preferenceroom.PreferenceComponent
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.preferenceroom.entities.Token
import vn.zennorex.app.ui.activities.SignActivity

@PreferenceComponent(entities = [Token::class])
interface UserProfileComponent {
    fun inject(target: AccountManager)
    fun inject(target:SignActivity)
}
