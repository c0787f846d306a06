/*
 * Registers activity injectors for dagger.android, keyed by each method's returned class.
 * MainActivity's generated subcomponent also installs FragmentModule, so fragment injectors are
 * available inside it.
 */
package vn.zennorex.app.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.ui.activities.MainActivity
import vn.zennorex.app.ui.activities.OnBoardActivity
import vn.zennorex.app.ui.activities.SignActivity

@Module
abstract class ActivityModule {

    @ContributesAndroidInjector(modules = arrayOf(FragmentModule::class))
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    internal abstract fun contributeOnBoardActivity(): OnBoardActivity

    abstract fun contributeLobbyActivity(): LobbyActivity

    abstract fun contributeSignUpActivity(): SignActivity


}
