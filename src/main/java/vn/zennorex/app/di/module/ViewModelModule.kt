/*
 * Fills a Dagger map from ViewModel class to Provider<ViewModel>. Each @Binds @IntoMap method
 * registers a concrete ViewModel under its @ViewModelKey class. The last method exposes
 * ViewModelFactory wherever ViewModelProvider.Factory is injected.
 */
package vn.zennorex.app.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import vn.zennorex.app.apidata.SignViewModel
import vn.zennorex.app.utils.ViewModelFactory
import vn.zennorex.app.viewmodels.DetailViewModel
import vn.zennorex.app.viewmodels.LobbyViewModel
import vn.zennorex.app.viewmodels.NewestViewModel
import vn.zennorex.app.viewmodels.onBoarding.IntroduceViewModel
import vn.zennorex.app.viewmodels.onBoarding.SignInUpOTPViewModel
import vn.zennorex.app.viewmodels.onBoarding.SignInUpPasswordViewModel
import vn.zennorex.app.viewmodels.onBoarding.SignInUpPhoneNumberViewModel

@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(IntroduceViewModel::class)
    protected abstract fun introduceViewModel(vm: IntroduceViewModel): ViewModel

    /**
     * The map entry is found by the SignViewModel class, not by this method's name.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SignViewModel::class)
    protected abstract fun phoneVerifyViewModel(signViewModel: SignViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignInUpPhoneNumberViewModel::class)
    protected abstract fun signInUpPhoneViewModel(vm: SignInUpPhoneNumberViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignInUpPasswordViewModel::class)
    protected abstract fun signInUpPasswordViewModel(vm: SignInUpPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignInUpOTPViewModel::class)
    protected abstract fun signInUpOTPViewModel(vm: SignInUpOTPViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewestViewModel::class)
    protected abstract fun newestViewModel(newestViewModel: NewestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DetailViewModel::class)
    protected abstract fun detailViewModel(detailViewModel: DetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LobbyViewModel::class)
    protected abstract fun lobbyViewModel(lobbyViewModel: LobbyViewModel): ViewModel

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

}
