/*
 * Registers dagger.android injectors for the app's fragments and dialogs. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent and an
 * AndroidInjector.Factory bound into a map keyed by the returned class. At runtime the dispatching
 * injector looks up the fragment's exact class in that map. The module is installed in
 * AppComponent and again in MainActivity's subcomponent, so these injectors exist at both levels,
 * each inheriting that parent's bindings.
 */
package vn.zennorex.app.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector
import vn.zennorex.app.app_new.ui.fragment.account.ChooseAvatarNewFragment
import vn.zennorex.app.app_new.ui.fragment.account.CreateViewerNewFragment
import vn.zennorex.app.app_new.ui.fragment.account.EmailNewFragment
import vn.zennorex.app.app_new.ui.fragment.account.NameNewFragment
import vn.zennorex.app.app_new.ui.fragment.account.PaymentHistoryNewFragment
import vn.zennorex.app.app_new.ui.fragment.account.PromotionNewFragment
import vn.zennorex.app.app_new.ui.fragment.account.SettingAccountNewFragment
import vn.zennorex.app.app_new.ui.fragment.refer_friends.ReferFriendsFragment
import vn.zennorex.app.lite.fragment.PasswordDialog
import vn.zennorex.app.lite.fragment.PinCodeDialog
import vn.zennorex.app.ui.fragments.AccountFragment
import vn.zennorex.app.ui.fragments.ConnectSocialFragment
import vn.zennorex.app.ui.fragments.CreatePasswordsFragment
import vn.zennorex.app.ui.fragments.DetailFragment
import vn.zennorex.app.ui.fragments.DownloadDetailFragment
import vn.zennorex.app.ui.fragments.DownloadFragment
import vn.zennorex.app.ui.fragments.EmailFragment
import vn.zennorex.app.ui.fragments.InputNumberFacebookFragment
import vn.zennorex.app.ui.fragments.InputNumberFragment
import vn.zennorex.app.ui.fragments.InputPasswordFragment
import vn.zennorex.app.ui.fragments.InputPasswordsFacebookFragment
import vn.zennorex.app.ui.fragments.ManageDeviceFragment
import vn.zennorex.app.ui.fragments.NameFragment
import vn.zennorex.app.ui.fragments.NewestFragment
import vn.zennorex.app.ui.fragments.OTPFragment
import vn.zennorex.app.ui.fragments.PaymentHistoryFragment
import vn.zennorex.app.ui.fragments.PhoneVerifyFragment
import vn.zennorex.app.ui.fragments.PromotionFragment
import vn.zennorex.app.ui.fragments.QualityVideoFragment
import vn.zennorex.app.ui.fragments.RentalFragment
import vn.zennorex.app.ui.fragments.SettingAccountFragment
import vn.zennorex.app.ui.fragments.SettingAppFragment
import vn.zennorex.app.ui.fragments.SignInFragment
import vn.zennorex.app.ui.fragments.SubtitleDefaultFragment
import vn.zennorex.app.ui.fragments.WatchLaterFragment
import vn.zennorex.app.ui.fragments.lobby.ChangeAvatarViewerFragment
import vn.zennorex.app.ui.fragments.lobby.ChooseAvatarFragment
import vn.zennorex.app.ui.fragments.lobby.ChooseViewerFragment
import vn.zennorex.app.ui.fragments.lobby.CreateViewerFragment
import vn.zennorex.app.ui.fragments.lobby.EditViewerFragment
import vn.zennorex.app.ui.fragments.lobby.InfoViewerFragment
import vn.zennorex.app.ui.fragments.onBoarding.AddEmailAccountFragment
import vn.zennorex.app.ui.fragments.onBoarding.IntroduceFragment
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpOTPFragment
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpPasswordFragment
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpPhoneNumberFragment
import vn.zennorex.app.ui.fragments.onBoarding.VerifyEmailAccountFragment

@Module
abstract class FragmentModule {

    /**
     * Dagger keys the entry by the return type, not the method name, so
     * SignInUpPhoneNumberFragment is registered here whatever the method is called. The same holds
     * for the next two methods.
     */
    @ContributesAndroidInjector
    abstract fun contributeSignInUpPhoneNumberViewModel(): SignInUpPhoneNumberFragment

    @ContributesAndroidInjector
    abstract fun contributeSignInUpPasswordViewModel(): SignInUpPasswordFragment

    @ContributesAndroidInjector
    abstract fun contributeSignInUpOTPViewModel(): SignInUpOTPFragment

    @ContributesAndroidInjector
    abstract fun contributeIntroduceFragment(): IntroduceFragment

    @ContributesAndroidInjector
    abstract fun contributeConnectSocialFragment(): ConnectSocialFragment

    @ContributesAndroidInjector
    abstract fun contributeCreatePasswordsFragment(): CreatePasswordsFragment

    @ContributesAndroidInjector
    abstract fun contributeChooseViewerFragment(): ChooseViewerFragment

    /**
     * Lookup uses the exact class, so a subclass or variant is not covered by another fragment's
     * entry. InputPasswordsFacebookFragment and InputNumberFacebookFragment therefore each get
     * their own method.
     */
    @ContributesAndroidInjector
    abstract fun cotributeInputPasswordsFragment(): InputPasswordFragment

    @ContributesAndroidInjector
    abstract fun cotributeInputPasswordsFacebookFragment(): InputPasswordsFacebookFragment

    @ContributesAndroidInjector
    abstract fun cotributeInputNumberFacebookFragment(): InputNumberFacebookFragment

    @ContributesAndroidInjector
    abstract fun contributeNewestFragment(): NewestFragment

    /**
     * AndroidSupportInjection finds the injector by walking from parent fragments to the activity
     * and then the application. Which of the two copies of this entry serves a fragment depends on
     * the first host in that chain that supplies an injector.
     */
    @ContributesAndroidInjector
    abstract fun contributeSignInFragment(): SignInFragment

    @ContributesAndroidInjector
    abstract fun contributeManageDeviceFragment(): ManageDeviceFragment

    @ContributesAndroidInjector
    abstract fun contributePhoneVerifyFragment(): PhoneVerifyFragment

    @ContributesAndroidInjector
    abstract fun contributeInputNumberFragment(): InputNumberFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingAccountFragment(): SettingAccountFragment

    @ContributesAndroidInjector
    abstract fun contributeDetailFragment(): DetailFragment

    /**
     * The key here is OTPFragment; the method name plays no part in the lookup.
     */
    @ContributesAndroidInjector
    abstract fun contributePhoneRegisterFragment(): OTPFragment

    @ContributesAndroidInjector
    abstract fun contributeChooseAvatarFragment(): ChooseAvatarFragment

    @ContributesAndroidInjector
    abstract fun contributeNameFrament(): NameFragment

    @ContributesAndroidInjector
    abstract fun contributeEmailFragment(): EmailFragment

    /**
     * Each entry adds one generated subcomponent class, so every fragment listed here costs build
     * time and method count even if it is never shown.
     */
    @ContributesAndroidInjector
    abstract fun contributeAccountFragment(): AccountFragment

    @ContributesAndroidInjector
    abstract fun contributeWatchLaterFragment(): WatchLaterFragment

    @ContributesAndroidInjector
    abstract fun contributeDownloadFragment(): DownloadFragment

    @ContributesAndroidInjector
    abstract fun contributePaymentHistoryFragment(): PaymentHistoryFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingAppFragmrnt(): SettingAppFragment

    @ContributesAndroidInjector
    abstract fun contributeSubtitleDefaultFragment(): SubtitleDefaultFragment

    @ContributesAndroidInjector
    abstract fun contributeQualityVideoFragment(): QualityVideoFragment

    /**
     * The old and new screens are separate classes, such as CreateViewerFragment and
     * CreateViewerNewFragment, so each needs its own entry. Deleting one breaks injection only for
     * code that still instantiates that class.
     */
    @ContributesAndroidInjector
    abstract fun contributeCreateViewerFragment(): CreateViewerFragment

    @ContributesAndroidInjector
    abstract fun contributeChooseAvatarNewFragment(): ChooseAvatarNewFragment

    @ContributesAndroidInjector
    abstract fun contributeCreateViewerNewFragment(): CreateViewerNewFragment

    /**
     * The lobby viewer fragments each carry a separate entry; sharing a base class would not let
     * one entry serve all of them.
     */
    @ContributesAndroidInjector
    abstract fun contributeInfoViewerFragment(): InfoViewerFragment

    @ContributesAndroidInjector
    abstract fun contributeChangeAvavatarViewerFragment(): ChangeAvatarViewerFragment

    @ContributesAndroidInjector
    abstract fun contributeEditViewerFragment(): EditViewerFragment

    /**
     * Dialogs go through the same fragment injector map, so PinCodeDialog and PasswordDialog must
     * be fragment types the dispatching injector accepts.
     */
    @ContributesAndroidInjector
    abstract fun contributePinCodeDialog(): PinCodeDialog

    @ContributesAndroidInjector
    abstract fun contributePasswordDialog(): PasswordDialog

    @ContributesAndroidInjector
    abstract fun contributeRentalFragment(): RentalFragment

    @ContributesAndroidInjector
    abstract fun contributeDownloadDetailFragment(): DownloadDetailFragment

    @ContributesAndroidInjector
    abstract fun contributePaymentHistoryNewFragment(): PaymentHistoryNewFragment

    @ContributesAndroidInjector
    abstract fun contributedPromotionFragment(): PromotionFragment

    @ContributesAndroidInjector
    abstract fun contributedPromotionNewFragment(): PromotionNewFragment

    @ContributesAndroidInjector
    abstract fun contributeSettingAccountNewFragment(): SettingAccountNewFragment

    @ContributesAndroidInjector
    abstract fun contributeNameNewFrament(): NameNewFragment

    @ContributesAndroidInjector
    abstract fun contributeEmailNewFragment(): EmailNewFragment

    /**
     * The onboarding email steps are registered like the phone steps above, with no extra modules.
     */
    @ContributesAndroidInjector
    abstract fun contributeFragmentAddEmailAccount(): AddEmailAccountFragment

    @ContributesAndroidInjector
    abstract fun contributeFragmentVerifyEmailAccount(): VerifyEmailAccountFragment

    /**
     * A fragment that asks for injection without an entry in the map fails at runtime with an
     * IllegalArgumentException naming the missing class; the build does not catch it.
     */
    @ContributesAndroidInjector
    abstract fun contributeReferFriendsFragment(): ReferFriendsFragment

}
