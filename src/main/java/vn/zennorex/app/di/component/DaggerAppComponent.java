/*
 * Builds the app's dependency graph and hands out injectors for two activities and 47 fragments
 * and dialogs, each keyed by its class. The nested builder collects an Application, a
 * NetworkModule and a Context, and the constructor then wires every Provider once, in dependency
 * order, inside initialize. The network objects and the view-model factory are cached per
 * component, while view models and subcomponents are made anew on each request. Injecting the
 * application object stores a dispatching injector built from the class-to-factory map. Each
 * screen is later routed through that map to a small subcomponent, and for 32 of the 49 entries
 * that subcomponent sets the shared view-model factory.
 */
package vn.zennorex.app.di.component;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import vn.zennorex.app.apidata.SignViewModel;
import vn.zennorex.app.apidata.SignViewModel_Factory;
import vn.zennorex.app.app_new.ui.fragment.account.ChooseAvatarNewFragment;
import vn.zennorex.app.app_new.ui.fragment.account.CreateViewerNewFragment;
import vn.zennorex.app.app_new.ui.fragment.account.EmailNewFragment;
import vn.zennorex.app.app_new.ui.fragment.account.NameNewFragment;
import vn.zennorex.app.app_new.ui.fragment.account.PaymentHistoryNewFragment;
import vn.zennorex.app.app_new.ui.fragment.account.PromotionNewFragment;
import vn.zennorex.app.app_new.ui.fragment.account.PromotionNewFragment_MembersInjector;
import vn.zennorex.app.app_new.ui.fragment.account.SettingAccountNewFragment;
import vn.zennorex.app.app_new.ui.fragment.refer_friends.ReferFriendsFragment;
import vn.zennorex.app.di.ZennoRexApplication;
import vn.zennorex.app.di.ZennoRexApplication_MembersInjector;
import vn.zennorex.app.di.module.ActivityModule_ContributeMainActivity;
import vn.zennorex.app.di.module.ActivityModule_ContributeOnBoardActivity$app_productRelease;
import vn.zennorex.app.di.module.FragmentModule_ContributeAccountFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeChangeAvavatarViewerFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeChooseAvatarFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeChooseAvatarNewFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeChooseViewerFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeConnectSocialFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeCreatePasswordsFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeCreateViewerFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeCreateViewerNewFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeDetailFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeDownloadDetailFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeDownloadFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeEditViewerFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeEmailFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeEmailNewFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeFragmentAddEmailAccount;
import vn.zennorex.app.di.module.FragmentModule_ContributeFragmentVerifyEmailAccount;
import vn.zennorex.app.di.module.FragmentModule_ContributeInfoViewerFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeInputNumberFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeIntroduceFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeManageDeviceFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeNameFrament;
import vn.zennorex.app.di.module.FragmentModule_ContributeNameNewFrament;
import vn.zennorex.app.di.module.FragmentModule_ContributeNewestFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributePasswordDialog;
import vn.zennorex.app.di.module.FragmentModule_ContributePaymentHistoryFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributePaymentHistoryNewFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributePhoneRegisterFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributePhoneVerifyFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributePinCodeDialog;
import vn.zennorex.app.di.module.FragmentModule_ContributeQualityVideoFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeReferFriendsFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeRentalFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeSettingAccountFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeSettingAccountNewFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeSettingAppFragmrnt;
import vn.zennorex.app.di.module.FragmentModule_ContributeSignInFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeSignInUpOTPViewModel;
import vn.zennorex.app.di.module.FragmentModule_ContributeSignInUpPasswordViewModel;
import vn.zennorex.app.di.module.FragmentModule_ContributeSignInUpPhoneNumberViewModel;
import vn.zennorex.app.di.module.FragmentModule_ContributeSubtitleDefaultFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributeWatchLaterFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributedPromotionFragment;
import vn.zennorex.app.di.module.FragmentModule_ContributedPromotionNewFragment;
import vn.zennorex.app.di.module.FragmentModule_CotributeInputNumberFacebookFragment;
import vn.zennorex.app.di.module.FragmentModule_CotributeInputPasswordsFacebookFragment;
import vn.zennorex.app.di.module.FragmentModule_CotributeInputPasswordsFragment;
import vn.zennorex.app.di.module.NetworkModule;
import vn.zennorex.app.di.module.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import vn.zennorex.app.di.module.NetworkModule_ProvideMoshiFactory;
import vn.zennorex.app.di.module.NetworkModule_ProvideOkhttpClientFactory;
import vn.zennorex.app.di.module.NetworkModule_ProvideRetrofitFactory;
import vn.zennorex.app.di.module.NetworkModule_ProvideServiceFactory;
import vn.zennorex.app.lite.fragment.PasswordDialog;
import vn.zennorex.app.lite.fragment.PasswordDialog_MembersInjector;
import vn.zennorex.app.lite.fragment.PinCodeDialog;
import vn.zennorex.app.lite.fragment.PinCodeDialog_MembersInjector;
import vn.zennorex.app.network.Service;
import vn.zennorex.app.ui.activities.MainActivity;
import vn.zennorex.app.ui.activities.OnBoardActivity;
import vn.zennorex.app.ui.fragments.AccountFragment;
import vn.zennorex.app.ui.fragments.AccountFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.ConnectSocialFragment;
import vn.zennorex.app.ui.fragments.ConnectSocialFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.CreatePasswordsFragment;
import vn.zennorex.app.ui.fragments.CreatePasswordsFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.DetailFragment;
import vn.zennorex.app.ui.fragments.DetailFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.DownloadDetailFragment;
import vn.zennorex.app.ui.fragments.DownloadFragment;
import vn.zennorex.app.ui.fragments.EmailFragment;
import vn.zennorex.app.ui.fragments.EmailFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.InputNumberFacebookFragment;
import vn.zennorex.app.ui.fragments.InputNumberFacebookFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.InputNumberFragment;
import vn.zennorex.app.ui.fragments.InputNumberFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.InputPasswordFragment;
import vn.zennorex.app.ui.fragments.InputPasswordFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.InputPasswordsFacebookFragment;
import vn.zennorex.app.ui.fragments.InputPasswordsFacebookFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.ManageDeviceFragment;
import vn.zennorex.app.ui.fragments.ManageDeviceFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.NameFragment;
import vn.zennorex.app.ui.fragments.NameFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.NewestFragment;
import vn.zennorex.app.ui.fragments.NewestFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.OTPFragment;
import vn.zennorex.app.ui.fragments.OTPFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.PaymentHistoryFragment;
import vn.zennorex.app.ui.fragments.PaymentHistoryFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.PhoneVerifyFragment;
import vn.zennorex.app.ui.fragments.PhoneVerifyFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.PromotionFragment;
import vn.zennorex.app.ui.fragments.PromotionFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.QualityVideoFragment;
import vn.zennorex.app.ui.fragments.RentalFragment;
import vn.zennorex.app.ui.fragments.SettingAccountFragment;
import vn.zennorex.app.ui.fragments.SettingAccountFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.SettingAppFragment;
import vn.zennorex.app.ui.fragments.SettingAppFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.SignInFragment;
import vn.zennorex.app.ui.fragments.SignInFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.SubtitleDefaultFragment;
import vn.zennorex.app.ui.fragments.WatchLaterFragment;
import vn.zennorex.app.ui.fragments.lobby.ChangeAvatarViewerFragment;
import vn.zennorex.app.ui.fragments.lobby.ChangeAvatarViewerFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.lobby.ChooseAvatarFragment;
import vn.zennorex.app.ui.fragments.lobby.ChooseAvatarFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.lobby.ChooseViewerFragment;
import vn.zennorex.app.ui.fragments.lobby.ChooseViewerFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.lobby.CreateViewerFragment;
import vn.zennorex.app.ui.fragments.lobby.CreateViewerFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.lobby.EditViewerFragment;
import vn.zennorex.app.ui.fragments.lobby.EditViewerFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.lobby.InfoViewerFragment;
import vn.zennorex.app.ui.fragments.lobby.InfoViewerFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.onBoarding.AddEmailAccountFragment;
import vn.zennorex.app.ui.fragments.onBoarding.IntroduceFragment;
import vn.zennorex.app.ui.fragments.onBoarding.IntroduceFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpOTPFragment;
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpOTPFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpPasswordFragment;
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpPasswordFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpPhoneNumberFragment;
import vn.zennorex.app.ui.fragments.onBoarding.SignInUpPhoneNumberFragment_MembersInjector;
import vn.zennorex.app.ui.fragments.onBoarding.VerifyEmailAccountFragment;
import vn.zennorex.app.utils.ViewModelFactory;
import vn.zennorex.app.utils.ViewModelFactory_Factory;
import vn.zennorex.app.viewmodels.DetailViewModel;
import vn.zennorex.app.viewmodels.DetailViewModel_Factory;
import vn.zennorex.app.viewmodels.LobbyViewModel;
import vn.zennorex.app.viewmodels.LobbyViewModel_Factory;
import vn.zennorex.app.viewmodels.NewestViewModel;
import vn.zennorex.app.viewmodels.NewestViewModel_Factory;
import vn.zennorex.app.viewmodels.onBoarding.IntroduceViewModel;
import vn.zennorex.app.viewmodels.onBoarding.IntroduceViewModel_Factory;
import vn.zennorex.app.viewmodels.onBoarding.SignInUpOTPViewModel;
import vn.zennorex.app.viewmodels.onBoarding.SignInUpOTPViewModel_Factory;
import vn.zennorex.app.viewmodels.onBoarding.SignInUpPasswordViewModel;
import vn.zennorex.app.viewmodels.onBoarding.SignInUpPasswordViewModel_Factory;
import vn.zennorex.app.viewmodels.onBoarding.SignInUpPhoneNumberViewModel;
import vn.zennorex.app.viewmodels.onBoarding.SignInUpPhoneNumberViewModel_Factory;

/**
 * Root component. Its fields are filled only by initialize. The inner subcomponent classes are
 * non-static, so they read viewModelFactoryProvider from this instance. One component holds one
 * copy of each cached network object, so two components built separately would each hold their own
 * copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Hands out a new MainActivity subcomponent factory on every get() and is stored in the
   * class-keyed injector map under MainActivity.class. The same pattern holds for every
   * SubcomponentFactoryProvider field from here down to pinCodeDialogSubcomponentFactoryProvider.
   */
  private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * Routes OnBoardActivity, the only activity in the map besides MainActivity. The subcomponent it
   * leads to has an empty inject, so routing only checks the instance for null.
   */
  private Provider<ActivityModule_ContributeOnBoardActivity$app_productRelease.OnBoardActivitySubcomponent.Factory> onBoardActivitySubcomponentFactoryProvider;

  /**
   * First of the 47 fragment and dialog entries. The field order matches the put order in the
   * injector map, but lookups go by class key, so the order does not affect routing.
   */
  private Provider<FragmentModule_ContributeNewestFragment.NewestFragmentSubcomponent.Factory> newestFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSettingAccountFragment.SettingAccountFragmentSubcomponent.Factory> settingAccountFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeReferFriendsFragment.ReferFriendsFragmentSubcomponent.Factory> referFriendsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSettingAccountNewFragment.SettingAccountNewFragmentSubcomponent.Factory> settingAccountNewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSubtitleDefaultFragment.SubtitleDefaultFragmentSubcomponent.Factory> subtitleDefaultFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeQualityVideoFragment.QualityVideoFragmentSubcomponent.Factory> qualityVideoFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSettingAppFragmrnt.SettingAppFragmentSubcomponent.Factory> settingAppFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEmailFragment.EmailFragmentSubcomponent.Factory> emailFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEmailNewFragment.EmailNewFragmentSubcomponent.Factory> emailNewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeManageDeviceFragment.ManageDeviceFragmentSubcomponent.Factory> manageDeviceFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributePaymentHistoryFragment.PaymentHistoryFragmentSubcomponent.Factory> paymentHistoryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributePaymentHistoryNewFragment.PaymentHistoryNewFragmentSubcomponent.Factory> paymentHistoryNewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributePhoneVerifyFragment.PhoneVerifyFragmentSubcomponent.Factory> phoneVerifyFragmentSubcomponentFactoryProvider;

  /**
   * Its subcomponent type comes from FragmentModule_ContributePhoneRegisterFragment but serves
   * OTPFragment. The map key OTPFragment.class, not the module name, decides which instances reach
   * it.
   */
  private Provider<FragmentModule_ContributePhoneRegisterFragment.OTPFragmentSubcomponent.Factory> oTPFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeCreatePasswordsFragment.CreatePasswordsFragmentSubcomponent.Factory> createPasswordsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory> signInFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Factory> downloadFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeDownloadDetailFragment.DownloadDetailFragmentSubcomponent.Factory> downloadDetailFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeRentalFragment.RentalFragmentSubcomponent.Factory> rentalFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeWatchLaterFragment.WatchLaterFragmentSubcomponent.Factory> watchLaterFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeDetailFragment.DetailFragmentSubcomponent.Factory> detailFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeConnectSocialFragment.ConnectSocialFragmentSubcomponent.Factory> connectSocialFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeInputNumberFragment.InputNumberFragmentSubcomponent.Factory> inputNumberFragmentSubcomponentFactoryProvider;

  /**
   * Module type FragmentModule_CotributeInputPasswordsFragment, keyed by
   * InputPasswordFragment.class in the map.
   */
  private Provider<FragmentModule_CotributeInputPasswordsFragment.InputPasswordFragmentSubcomponent.Factory> inputPasswordFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeNameFrament.NameFragmentSubcomponent.Factory> nameFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeNameNewFrament.NameNewFragmentSubcomponent.Factory> nameNewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributedPromotionFragment.PromotionFragmentSubcomponent.Factory> promotionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributedPromotionNewFragment.PromotionNewFragmentSubcomponent.Factory> promotionNewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_CotributeInputNumberFacebookFragment.InputNumberFacebookFragmentSubcomponent.Factory> inputNumberFacebookFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_CotributeInputPasswordsFacebookFragment.InputPasswordsFacebookFragmentSubcomponent.Factory> inputPasswordsFacebookFragmentSubcomponentFactoryProvider;

  /**
   * Routes AccountFragment. Its subcomponent sets the shared view-model factory on each account
   * screen it injects.
   */
  private Provider<FragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeIntroduceFragment.IntroduceFragmentSubcomponent.Factory> introduceFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeFragmentVerifyEmailAccount.VerifyEmailAccountFragmentSubcomponent.Factory> verifyEmailAccountFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeFragmentAddEmailAccount.AddEmailAccountFragmentSubcomponent.Factory> addEmailAccountFragmentSubcomponentFactoryProvider;

  /**
   * The three SignInUp providers come from modules named after view models, yet each builds a
   * subcomponent for a fragment. Those fragments receive the view-model factory through
   * injectVmFactory.
   */
  private Provider<FragmentModule_ContributeSignInUpOTPViewModel.SignInUpOTPFragmentSubcomponent.Factory> signInUpOTPFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSignInUpPasswordViewModel.SignInUpPasswordFragmentSubcomponent.Factory> signInUpPasswordFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeSignInUpPhoneNumberViewModel.SignInUpPhoneNumberFragmentSubcomponent.Factory> signInUpPhoneNumberFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeChooseViewerFragment.ChooseViewerFragmentSubcomponent.Factory> chooseViewerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeCreateViewerFragment.CreateViewerFragmentSubcomponent.Factory> createViewerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeCreateViewerNewFragment.CreateViewerNewFragmentSubcomponent.Factory> createViewerNewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeChooseAvatarFragment.ChooseAvatarFragmentSubcomponent.Factory> chooseAvatarFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeChooseAvatarNewFragment.ChooseAvatarNewFragmentSubcomponent.Factory> chooseAvatarNewFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeEditViewerFragment.EditViewerFragmentSubcomponent.Factory> editViewerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeInfoViewerFragment.InfoViewerFragmentSubcomponent.Factory> infoViewerFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributeChangeAvavatarViewerFragment.ChangeAvatarViewerFragmentSubcomponent.Factory> changeAvatarViewerFragmentSubcomponentFactoryProvider;

  /**
   * Dialogs share the same map and routing as fragments. This and the pin-code provider below are
   * the last two injector entries.
   */
  private Provider<FragmentModule_ContributePasswordDialog.PasswordDialogSubcomponent.Factory> passwordDialogSubcomponentFactoryProvider;

  private Provider<FragmentModule_ContributePinCodeDialog.PinCodeDialogSubcomponent.Factory> pinCodeDialogSubcomponentFactoryProvider;

  /**
   * Cached Moshi instance. The Retrofit provider reads this field, so it must be assigned before
   * provideRetrofitProvider in initialize.
   */
  private Provider<Moshi> provideMoshiProvider;

  /**
   * Cached logging interceptor. Apart from the module, it is the only input to the OkHttp client
   * provider.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Cached OkHttpClient built from the interceptor. It is shared by the single Retrofit instance
   * this component caches.
   */
  private Provider<OkHttpClient> provideOkhttpClientProvider;

  /**
   * Cached Retrofit built from Moshi and the client. Its only consumer here is the Service
   * provider.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached Service, the network dependency taken by the four Service-backed view models. The first
   * get() of any of them builds Retrofit, and through it the client, the interceptor and Moshi,
   * each once.
   */
  private Provider<Service> provideServiceProvider;

  /**
   * Uncached: each get() builds a new NewestViewModel around the one cached Service. The other
   * seven view-model providers below are likewise unwrapped.
   */
  private Provider<NewestViewModel> newestViewModelProvider;

  private Provider<SignViewModel> signViewModelProvider;

  private Provider<DetailViewModel> detailViewModelProvider;

  /**
   * Wraps the Context given to the builder, and every get() returns that same object. It feeds the
   * four onboarding view models.
   */
  private Provider<Context> contextProvider;

  private Provider<IntroduceViewModel> introduceViewModelProvider;

  private Provider<SignInUpOTPViewModel> signInUpOTPViewModelProvider;

  private Provider<SignInUpPasswordViewModel> signInUpPasswordViewModelProvider;

  private Provider<SignInUpPhoneNumberViewModel> signInUpPhoneNumberViewModelProvider;

  /**
   * Service-backed, like the Newest, Sign and Detail view-model providers.
   */
  private Provider<LobbyViewModel> lobbyViewModelProvider;

  /**
   * Provider of an eight-entry map from view-model class to provider. Its values are the uncached
   * providers themselves, not built view models, so obtaining the map creates no view model.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached ViewModelFactory. Every injecting subcomponent below passes this same instance, built
   * by whichever inject call first asks for it.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected missing
   * arguments. All four arguments go straight to initialize.
   */
  private DaggerAppComponent(NetworkModule networkModuleParam, Application applicationParam,
      NetworkModule networkModuleParamParam, Context contextParam) {

    // Wiring happens here, eagerly, but it only creates Provider objects. No Moshi, client,
    // Service or view model exists until something calls get().
    initialize(networkModuleParam, applicationParam, networkModuleParamParam, contextParam);

  }

  /**
   * Entry point for callers: set application, networkModule and context on the returned builder,
   * then call build.
   */
  public static AppComponent.Builder builder() {
    // A new builder per call, so separate callers never share partly filled state.
    return new Builder();
  }

  /**
   * Builds the class-keyed map the dispatching injector uses to find a subcomponent factory for an
   * activity, fragment or dialog instance. A new map is built on every call, but its values are
   * the same provider fields, so repeated calls route identically.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size of 49 equals the number of put calls: 2 activities plus 47 fragments and
    // dialogs. The raw (Provider) casts let these differently typed providers fit one map type, so
    // the compiler no longer checks the values. A new entry therefore needs its key class and
    // factory type kept in step by hand, plus a matching field and a larger expected size.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(49).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(OnBoardActivity.class, (Provider) onBoardActivitySubcomponentFactoryProvider).put(NewestFragment.class, (Provider) newestFragmentSubcomponentFactoryProvider).put(SettingAccountFragment.class, (Provider) settingAccountFragmentSubcomponentFactoryProvider).put(ReferFriendsFragment.class, (Provider) referFriendsFragmentSubcomponentFactoryProvider).put(SettingAccountNewFragment.class, (Provider) settingAccountNewFragmentSubcomponentFactoryProvider).put(SubtitleDefaultFragment.class, (Provider) subtitleDefaultFragmentSubcomponentFactoryProvider).put(QualityVideoFragment.class, (Provider) qualityVideoFragmentSubcomponentFactoryProvider).put(SettingAppFragment.class, (Provider) settingAppFragmentSubcomponentFactoryProvider).put(EmailFragment.class, (Provider) emailFragmentSubcomponentFactoryProvider).put(EmailNewFragment.class, (Provider) emailNewFragmentSubcomponentFactoryProvider).put(ManageDeviceFragment.class, (Provider) manageDeviceFragmentSubcomponentFactoryProvider).put(PaymentHistoryFragment.class, (Provider) paymentHistoryFragmentSubcomponentFactoryProvider).put(PaymentHistoryNewFragment.class, (Provider) paymentHistoryNewFragmentSubcomponentFactoryProvider).put(PhoneVerifyFragment.class, (Provider) phoneVerifyFragmentSubcomponentFactoryProvider).put(OTPFragment.class, (Provider) oTPFragmentSubcomponentFactoryProvider).put(CreatePasswordsFragment.class, (Provider) createPasswordsFragmentSubcomponentFactoryProvider).put(SignInFragment.class, (Provider) signInFragmentSubcomponentFactoryProvider).put(DownloadFragment.class, (Provider) downloadFragmentSubcomponentFactoryProvider).put(DownloadDetailFragment.class, (Provider) downloadDetailFragmentSubcomponentFactoryProvider).put(RentalFragment.class, (Provider) rentalFragmentSubcomponentFactoryProvider).put(WatchLaterFragment.class, (Provider) watchLaterFragmentSubcomponentFactoryProvider).put(DetailFragment.class, (Provider) detailFragmentSubcomponentFactoryProvider).put(ConnectSocialFragment.class, (Provider) connectSocialFragmentSubcomponentFactoryProvider).put(InputNumberFragment.class, (Provider) inputNumberFragmentSubcomponentFactoryProvider).put(InputPasswordFragment.class, (Provider) inputPasswordFragmentSubcomponentFactoryProvider).put(NameFragment.class, (Provider) nameFragmentSubcomponentFactoryProvider).put(NameNewFragment.class, (Provider) nameNewFragmentSubcomponentFactoryProvider).put(PromotionFragment.class, (Provider) promotionFragmentSubcomponentFactoryProvider).put(PromotionNewFragment.class, (Provider) promotionNewFragmentSubcomponentFactoryProvider).put(InputNumberFacebookFragment.class, (Provider) inputNumberFacebookFragmentSubcomponentFactoryProvider).put(InputPasswordsFacebookFragment.class, (Provider) inputPasswordsFacebookFragmentSubcomponentFactoryProvider).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactoryProvider).put(IntroduceFragment.class, (Provider) introduceFragmentSubcomponentFactoryProvider).put(VerifyEmailAccountFragment.class, (Provider) verifyEmailAccountFragmentSubcomponentFactoryProvider).put(AddEmailAccountFragment.class, (Provider) addEmailAccountFragmentSubcomponentFactoryProvider).put(SignInUpOTPFragment.class, (Provider) signInUpOTPFragmentSubcomponentFactoryProvider).put(SignInUpPasswordFragment.class, (Provider) signInUpPasswordFragmentSubcomponentFactoryProvider).put(SignInUpPhoneNumberFragment.class, (Provider) signInUpPhoneNumberFragmentSubcomponentFactoryProvider).put(ChooseViewerFragment.class, (Provider) chooseViewerFragmentSubcomponentFactoryProvider).put(CreateViewerFragment.class, (Provider) createViewerFragmentSubcomponentFactoryProvider).put(CreateViewerNewFragment.class, (Provider) createViewerNewFragmentSubcomponentFactoryProvider).put(ChooseAvatarFragment.class, (Provider) chooseAvatarFragmentSubcomponentFactoryProvider).put(ChooseAvatarNewFragment.class, (Provider) chooseAvatarNewFragmentSubcomponentFactoryProvider).put(EditViewerFragment.class, (Provider) editViewerFragmentSubcomponentFactoryProvider).put(InfoViewerFragment.class, (Provider) infoViewerFragmentSubcomponentFactoryProvider).put(ChangeAvatarViewerFragment.class, (Provider) changeAvatarViewerFragmentSubcomponentFactoryProvider).put(PasswordDialog.class, (Provider) passwordDialogSubcomponentFactoryProvider).put(PinCodeDialog.class, (Provider) pinCodeDialogSubcomponentFactoryProvider).build();
  }

  /**
   * Wraps a freshly built class map and an empty second map in a new dispatching injector. It is
   * called once per injection of the application object.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Assigns every provider field exactly once. The subcomponent factory providers come first and
   * depend on nothing. The network chain follows in dependency order, then the view models, the
   * view-model map and finally the factory. Each create call captures the provider fields as they
   * are at that moment, so moving a line above the field it reads would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final Application applicationParam, final NetworkModule networkModuleParamParam,
      final Context contextParam) {
    // Anonymous provider with no caching. Each get() returns a new, stateless factory, so nothing
    // is retained between injections of different MainActivity instances.
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // Same shape as the MainActivity provider. The subcomponent class it names is qualified by the
    // module type with the $app_productRelease suffix as written.
    this.onBoardActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOnBoardActivity$app_productRelease.OnBoardActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOnBoardActivity$app_productRelease.OnBoardActivitySubcomponent.Factory get(
          ) {
        return new OnBoardActivitySubcomponentFactory();
      }
    };
    // First fragment provider. From here to the pin-code dialog, each block differs only in the
    // factory class it instantiates.
    this.newestFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeNewestFragment.NewestFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeNewestFragment.NewestFragmentSubcomponent.Factory get() {
        return new NewestFragmentSubcomponentFactory();
      }
    };
    this.settingAccountFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSettingAccountFragment.SettingAccountFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSettingAccountFragment.SettingAccountFragmentSubcomponent.Factory get(
          ) {
        return new SettingAccountFragmentSubcomponentFactory();
      }
    };
    this.referFriendsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeReferFriendsFragment.ReferFriendsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeReferFriendsFragment.ReferFriendsFragmentSubcomponent.Factory get(
          ) {
        return new ReferFriendsFragmentSubcomponentFactory();
      }
    };
    this.settingAccountNewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSettingAccountNewFragment.SettingAccountNewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSettingAccountNewFragment.SettingAccountNewFragmentSubcomponent.Factory get(
          ) {
        return new SettingAccountNewFragmentSubcomponentFactory();
      }
    };
    this.subtitleDefaultFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSubtitleDefaultFragment.SubtitleDefaultFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSubtitleDefaultFragment.SubtitleDefaultFragmentSubcomponent.Factory get(
          ) {
        return new SubtitleDefaultFragmentSubcomponentFactory();
      }
    };
    this.qualityVideoFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeQualityVideoFragment.QualityVideoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeQualityVideoFragment.QualityVideoFragmentSubcomponent.Factory get(
          ) {
        return new QualityVideoFragmentSubcomponentFactory();
      }
    };
    this.settingAppFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSettingAppFragmrnt.SettingAppFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSettingAppFragmrnt.SettingAppFragmentSubcomponent.Factory get(
          ) {
        return new SettingAppFragmentSubcomponentFactory();
      }
    };
    this.emailFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeEmailFragment.EmailFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeEmailFragment.EmailFragmentSubcomponent.Factory get() {
        return new EmailFragmentSubcomponentFactory();
      }
    };
    this.emailNewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeEmailNewFragment.EmailNewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeEmailNewFragment.EmailNewFragmentSubcomponent.Factory get() {
        return new EmailNewFragmentSubcomponentFactory();
      }
    };
    this.manageDeviceFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeManageDeviceFragment.ManageDeviceFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeManageDeviceFragment.ManageDeviceFragmentSubcomponent.Factory get(
          ) {
        return new ManageDeviceFragmentSubcomponentFactory();
      }
    };
    this.paymentHistoryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePaymentHistoryFragment.PaymentHistoryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributePaymentHistoryFragment.PaymentHistoryFragmentSubcomponent.Factory get(
          ) {
        return new PaymentHistoryFragmentSubcomponentFactory();
      }
    };
    this.paymentHistoryNewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePaymentHistoryNewFragment.PaymentHistoryNewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributePaymentHistoryNewFragment.PaymentHistoryNewFragmentSubcomponent.Factory get(
          ) {
        return new PaymentHistoryNewFragmentSubcomponentFactory();
      }
    };
    this.phoneVerifyFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePhoneVerifyFragment.PhoneVerifyFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributePhoneVerifyFragment.PhoneVerifyFragmentSubcomponent.Factory get(
          ) {
        return new PhoneVerifyFragmentSubcomponentFactory();
      }
    };
    // Instantiates OTPFragmentSubcomponentFactory, the factory that the OTPFragment.class key in
    // the injector map points to.
    this.oTPFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePhoneRegisterFragment.OTPFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributePhoneRegisterFragment.OTPFragmentSubcomponent.Factory get() {
        return new OTPFragmentSubcomponentFactory();
      }
    };
    this.createPasswordsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCreatePasswordsFragment.CreatePasswordsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeCreatePasswordsFragment.CreatePasswordsFragmentSubcomponent.Factory get(
          ) {
        return new CreatePasswordsFragmentSubcomponentFactory();
      }
    };
    this.signInFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory get() {
        return new SignInFragmentSubcomponentFactory();
      }
    };
    this.downloadFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Factory get() {
        return new DownloadFragmentSubcomponentFactory();
      }
    };
    this.downloadDetailFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeDownloadDetailFragment.DownloadDetailFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeDownloadDetailFragment.DownloadDetailFragmentSubcomponent.Factory get(
          ) {
        return new DownloadDetailFragmentSubcomponentFactory();
      }
    };
    this.rentalFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeRentalFragment.RentalFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeRentalFragment.RentalFragmentSubcomponent.Factory get() {
        return new RentalFragmentSubcomponentFactory();
      }
    };
    this.watchLaterFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeWatchLaterFragment.WatchLaterFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeWatchLaterFragment.WatchLaterFragmentSubcomponent.Factory get(
          ) {
        return new WatchLaterFragmentSubcomponentFactory();
      }
    };
    this.detailFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeDetailFragment.DetailFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeDetailFragment.DetailFragmentSubcomponent.Factory get() {
        return new DetailFragmentSubcomponentFactory();
      }
    };
    this.connectSocialFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeConnectSocialFragment.ConnectSocialFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeConnectSocialFragment.ConnectSocialFragmentSubcomponent.Factory get(
          ) {
        return new ConnectSocialFragmentSubcomponentFactory();
      }
    };
    this.inputNumberFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeInputNumberFragment.InputNumberFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeInputNumberFragment.InputNumberFragmentSubcomponent.Factory get(
          ) {
        return new InputNumberFragmentSubcomponentFactory();
      }
    };
    this.inputPasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_CotributeInputPasswordsFragment.InputPasswordFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_CotributeInputPasswordsFragment.InputPasswordFragmentSubcomponent.Factory get(
          ) {
        return new InputPasswordFragmentSubcomponentFactory();
      }
    };
    this.nameFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeNameFrament.NameFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeNameFrament.NameFragmentSubcomponent.Factory get() {
        return new NameFragmentSubcomponentFactory();
      }
    };
    this.nameNewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeNameNewFrament.NameNewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeNameNewFrament.NameNewFragmentSubcomponent.Factory get() {
        return new NameNewFragmentSubcomponentFactory();
      }
    };
    this.promotionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributedPromotionFragment.PromotionFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributedPromotionFragment.PromotionFragmentSubcomponent.Factory get(
          ) {
        return new PromotionFragmentSubcomponentFactory();
      }
    };
    this.promotionNewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributedPromotionNewFragment.PromotionNewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributedPromotionNewFragment.PromotionNewFragmentSubcomponent.Factory get(
          ) {
        return new PromotionNewFragmentSubcomponentFactory();
      }
    };
    this.inputNumberFacebookFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_CotributeInputNumberFacebookFragment.InputNumberFacebookFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_CotributeInputNumberFacebookFragment.InputNumberFacebookFragmentSubcomponent.Factory get(
          ) {
        return new InputNumberFacebookFragmentSubcomponentFactory();
      }
    };
    this.inputPasswordsFacebookFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_CotributeInputPasswordsFacebookFragment.InputPasswordsFacebookFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_CotributeInputPasswordsFacebookFragment.InputPasswordsFacebookFragmentSubcomponent.Factory get(
          ) {
        return new InputPasswordsFacebookFragmentSubcomponentFactory();
      }
    };
    this.accountFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent.Factory get() {
        return new AccountFragmentSubcomponentFactory();
      }
    };
    this.introduceFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeIntroduceFragment.IntroduceFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeIntroduceFragment.IntroduceFragmentSubcomponent.Factory get(
          ) {
        return new IntroduceFragmentSubcomponentFactory();
      }
    };
    this.verifyEmailAccountFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeFragmentVerifyEmailAccount.VerifyEmailAccountFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeFragmentVerifyEmailAccount.VerifyEmailAccountFragmentSubcomponent.Factory get(
          ) {
        return new VerifyEmailAccountFragmentSubcomponentFactory();
      }
    };
    this.addEmailAccountFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeFragmentAddEmailAccount.AddEmailAccountFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeFragmentAddEmailAccount.AddEmailAccountFragmentSubcomponent.Factory get(
          ) {
        return new AddEmailAccountFragmentSubcomponentFactory();
      }
    };
    // Creates the factory for SignInUpOTPFragment, whose subcomponent injects through
    // injectVmFactory.
    this.signInUpOTPFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignInUpOTPViewModel.SignInUpOTPFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignInUpOTPViewModel.SignInUpOTPFragmentSubcomponent.Factory get(
          ) {
        return new SignInUpOTPFragmentSubcomponentFactory();
      }
    };
    this.signInUpPasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignInUpPasswordViewModel.SignInUpPasswordFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignInUpPasswordViewModel.SignInUpPasswordFragmentSubcomponent.Factory get(
          ) {
        return new SignInUpPasswordFragmentSubcomponentFactory();
      }
    };
    this.signInUpPhoneNumberFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeSignInUpPhoneNumberViewModel.SignInUpPhoneNumberFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeSignInUpPhoneNumberViewModel.SignInUpPhoneNumberFragmentSubcomponent.Factory get(
          ) {
        return new SignInUpPhoneNumberFragmentSubcomponentFactory();
      }
    };
    this.chooseViewerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeChooseViewerFragment.ChooseViewerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeChooseViewerFragment.ChooseViewerFragmentSubcomponent.Factory get(
          ) {
        return new ChooseViewerFragmentSubcomponentFactory();
      }
    };
    this.createViewerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCreateViewerFragment.CreateViewerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeCreateViewerFragment.CreateViewerFragmentSubcomponent.Factory get(
          ) {
        return new CreateViewerFragmentSubcomponentFactory();
      }
    };
    this.createViewerNewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCreateViewerNewFragment.CreateViewerNewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeCreateViewerNewFragment.CreateViewerNewFragmentSubcomponent.Factory get(
          ) {
        return new CreateViewerNewFragmentSubcomponentFactory();
      }
    };
    this.chooseAvatarFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeChooseAvatarFragment.ChooseAvatarFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeChooseAvatarFragment.ChooseAvatarFragmentSubcomponent.Factory get(
          ) {
        return new ChooseAvatarFragmentSubcomponentFactory();
      }
    };
    this.chooseAvatarNewFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeChooseAvatarNewFragment.ChooseAvatarNewFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeChooseAvatarNewFragment.ChooseAvatarNewFragmentSubcomponent.Factory get(
          ) {
        return new ChooseAvatarNewFragmentSubcomponentFactory();
      }
    };
    this.editViewerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeEditViewerFragment.EditViewerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeEditViewerFragment.EditViewerFragmentSubcomponent.Factory get(
          ) {
        return new EditViewerFragmentSubcomponentFactory();
      }
    };
    this.infoViewerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeInfoViewerFragment.InfoViewerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeInfoViewerFragment.InfoViewerFragmentSubcomponent.Factory get(
          ) {
        return new InfoViewerFragmentSubcomponentFactory();
      }
    };
    this.changeAvatarViewerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeChangeAvavatarViewerFragment.ChangeAvatarViewerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributeChangeAvavatarViewerFragment.ChangeAvatarViewerFragmentSubcomponent.Factory get(
          ) {
        return new ChangeAvatarViewerFragmentSubcomponentFactory();
      }
    };
    // Dialog factories are built the same way as fragment factories, with no caching.
    this.passwordDialogSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePasswordDialog.PasswordDialogSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributePasswordDialog.PasswordDialogSubcomponent.Factory get() {
        return new PasswordDialogSubcomponentFactory();
      }
    };
    // Last subcomponent provider. No later line in initialize depends on any of these 49 fields.
    this.pinCodeDialogSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePinCodeDialog.PinCodeDialogSubcomponent.Factory>() {
      @Override
      public FragmentModule_ContributePinCodeDialog.PinCodeDialogSubcomponent.Factory get() {
        return new PinCodeDialogSubcomponentFactory();
      }
    };
    // DoubleCheck caches the first result of the wrapped factory, so one Moshi serves the whole
    // component. The same wrapper on the next four lines and on the view-model factory gives those
    // objects the same once-per-component lifetime.
    this.provideMoshiProvider = DoubleCheck.provider(NetworkModule_ProvideMoshiFactory.create(networkModuleParam));
    // Needs only the module, so it can come before the client that depends on it.
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModuleParam));
    // Reads provideHttpLoggingInterceptorProvider, which must already be assigned. A get() here
    // resolves the interceptor through its provider, then builds the client.
    this.provideOkhttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkhttpClientFactory.create(networkModuleParam, provideHttpLoggingInterceptorProvider));
    // Takes both the Moshi and client providers. Resolving Retrofit pulls in Moshi and the client
    // through them, each built at most once, and later calls return the cached Retrofit.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideMoshiProvider, provideOkhttpClientProvider));
    // Last link of the network chain. The Newest, Sign, Detail and Lobby view-model providers read
    // this field.
    this.provideServiceProvider = DoubleCheck.provider(NetworkModule_ProvideServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    // NewestViewModel, SignViewModel and DetailViewModel factories are not wrapped, so each
    // request yields a new instance sharing one cached Service.
    this.newestViewModelProvider = NewestViewModel_Factory.create(provideServiceProvider);
    this.signViewModelProvider = SignViewModel_Factory.create(provideServiceProvider);
    this.detailViewModelProvider = DetailViewModel_Factory.create(provideServiceProvider);
    // InstanceFactory needs a non-null contextParam. Builder.context and Builder.build both reject
    // a missing Context before this point.
    this.contextProvider = InstanceFactory.create(contextParam);
    // These four onboarding view models take the Context rather than the Service, so creating them
    // sets up no network objects.
    this.introduceViewModelProvider = IntroduceViewModel_Factory.create(contextProvider);
    this.signInUpOTPViewModelProvider = SignInUpOTPViewModel_Factory.create(contextProvider);
    this.signInUpPasswordViewModelProvider = SignInUpPasswordViewModel_Factory.create(contextProvider);
    this.signInUpPhoneNumberViewModelProvider = SignInUpPhoneNumberViewModel_Factory.create(contextProvider);
    this.lobbyViewModelProvider = LobbyViewModel_Factory.create(provideServiceProvider);
    // Expected size 8 matches the eight puts. Keys are the view-model classes a screen can ask
    // for, and a class missing here has no provider in the map. The raw casts widen each specific
    // provider to Provider<ViewModel> for the map's value type.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8).put(NewestViewModel.class, (Provider) newestViewModelProvider).put(SignViewModel.class, (Provider) signViewModelProvider).put(DetailViewModel.class, (Provider) detailViewModelProvider).put(IntroduceViewModel.class, (Provider) introduceViewModelProvider).put(SignInUpOTPViewModel.class, (Provider) signInUpOTPViewModelProvider).put(SignInUpPasswordViewModel.class, (Provider) signInUpPasswordViewModelProvider).put(SignInUpPhoneNumberViewModel.class, (Provider) signInUpPhoneNumberViewModelProvider).put(LobbyViewModel.class, (Provider) lobbyViewModelProvider).build();
    // Built last because it needs the map provider. Being cached, it gives every injected screen
    // the same factory instance.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Public entry point declared by AppComponent. It delegates so the injection steps sit in one
   * private helper.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void inject(ZennoRexApplication zennoRexApplication) {
    injectZennoRexApplication(zennoRexApplication);
  }

  private ZennoRexApplication injectZennoRexApplication(ZennoRexApplication instance) {
    // Hands the application a dispatching injector over the 49-entry class map. Activities,
    // fragments and dialogs later resolve their subcomponents through it.
    ZennoRexApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    // The returned instance is not used by inject.
    return instance;
  }

  /**
   * For a MainActivity instance, the dispatching injector finds MainActivity.class in the map,
   * calls the provider's get() for a new factory like this one, then calls create(activity) and
   * inject(activity) on the result.
   */
  private final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity arg0) {
      // Null is rejected here with a NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Holds no state: the constructor discards the activity and inject sets nothing, so MainActivity
   * gains no fields from this component.
   */
  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity mainActivity) {

    }

    /**
     * Empty body: routing reaches here and returns without touching the activity.
     */
    @Override
    public void inject(MainActivity arg0) {

    }
  }

  /**
   * Factory for OnBoardActivity. It follows the same null check and no-op injection path as the
   * MainActivity factory.
   */
  private final class OnBoardActivitySubcomponentFactory implements ActivityModule_ContributeOnBoardActivity$app_productRelease.OnBoardActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ContributeOnBoardActivity$app_productRelease.OnBoardActivitySubcomponent create(
        OnBoardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnBoardActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Stateless, like the MainActivity subcomponent. Neither activity receives members here.
   */
  private final class OnBoardActivitySubcomponentImpl implements ActivityModule_ContributeOnBoardActivity$app_productRelease.OnBoardActivitySubcomponent {
    private OnBoardActivitySubcomponentImpl(OnBoardActivity onBoardActivity) {

    }

    @Override
    public void inject(OnBoardActivity arg0) {

    }
  }

  /**
   * Each outer get() makes a new factory of this kind, and each create call makes a new
   * subcomponent for the given fragment instance.
   */
  private final class NewestFragmentSubcomponentFactory implements FragmentModule_ContributeNewestFragment.NewestFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeNewestFragment.NewestFragmentSubcomponent create(
        NewestFragment arg0) {
      // The fragment passed in must not be null, or this throws before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new NewestFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Ignores the fragment passed to its constructor. All work happens in inject.
   */
  private final class NewestFragmentSubcomponentImpl implements FragmentModule_ContributeNewestFragment.NewestFragmentSubcomponent {
    private NewestFragmentSubcomponentImpl(NewestFragment newestFragment) {

    }

    @Override
    public void inject(NewestFragment arg0) {
      injectNewestFragment(arg0);
    }

    private NewestFragment injectNewestFragment(NewestFragment instance) {
      // Sets the cached ViewModelFactory on the fragment. For example, the first NewestFragment
      // injected triggers the factory's creation, and every later screen receives that same
      // object.
      NewestFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Pairs with settingAccountFragmentSubcomponentFactoryProvider. Like every factory here it is an
   * inner class, so its subcomponent reaches the outer viewModelFactoryProvider.
   */
  private final class SettingAccountFragmentSubcomponentFactory implements FragmentModule_ContributeSettingAccountFragment.SettingAccountFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSettingAccountFragment.SettingAccountFragmentSubcomponent create(
        SettingAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingAccountFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SettingAccountFragmentSubcomponentImpl implements FragmentModule_ContributeSettingAccountFragment.SettingAccountFragmentSubcomponent {
    private SettingAccountFragmentSubcomponentImpl(SettingAccountFragment settingAccountFragment) {

    }

    @Override
    public void inject(SettingAccountFragment arg0) {
      injectSettingAccountFragment(arg0);
    }

    private SettingAccountFragment injectSettingAccountFragment(SettingAccountFragment instance) {
      // Calls get() on each inject, but DoubleCheck returns the same factory every time.
      SettingAccountFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * ReferFriendsFragment is in the map, so the lookup succeeds, but the subcomponent it creates
   * injects nothing.
   */
  private final class ReferFriendsFragmentSubcomponentFactory implements FragmentModule_ContributeReferFriendsFragment.ReferFriendsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeReferFriendsFragment.ReferFriendsFragmentSubcomponent create(
        ReferFriendsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReferFriendsFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ReferFriendsFragmentSubcomponentImpl implements FragmentModule_ContributeReferFriendsFragment.ReferFriendsFragmentSubcomponent {
    private ReferFriendsFragmentSubcomponentImpl(ReferFriendsFragment referFriendsFragment) {

    }

    /**
     * Empty: the fragment keeps whatever its own fields held before injection.
     */
    @Override
    public void inject(ReferFriendsFragment arg0) {

    }
  }

  /**
   * SettingAccountNewFragment is routed the same way as SettingAccountFragment but, unlike it,
   * receives no view-model factory from this component.
   */
  private final class SettingAccountNewFragmentSubcomponentFactory implements FragmentModule_ContributeSettingAccountNewFragment.SettingAccountNewFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSettingAccountNewFragment.SettingAccountNewFragmentSubcomponent create(
        SettingAccountNewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingAccountNewFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SettingAccountNewFragmentSubcomponentImpl implements FragmentModule_ContributeSettingAccountNewFragment.SettingAccountNewFragmentSubcomponent {
    private SettingAccountNewFragmentSubcomponentImpl(
        SettingAccountNewFragment settingAccountNewFragment) {

    }

    /**
     * No members are set on SettingAccountNewFragment.
     */
    @Override
    public void inject(SettingAccountNewFragment arg0) {

    }
  }

  /**
   * Subtitle default screen: it is routed and checked for null, then left as it is.
   */
  private final class SubtitleDefaultFragmentSubcomponentFactory implements FragmentModule_ContributeSubtitleDefaultFragment.SubtitleDefaultFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSubtitleDefaultFragment.SubtitleDefaultFragmentSubcomponent create(
        SubtitleDefaultFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SubtitleDefaultFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SubtitleDefaultFragmentSubcomponentImpl implements FragmentModule_ContributeSubtitleDefaultFragment.SubtitleDefaultFragmentSubcomponent {
    private SubtitleDefaultFragmentSubcomponentImpl(SubtitleDefaultFragment subtitleDefaultFragment) {

    }

    /**
     * No-op, like the ReferFriends inject.
     */
    @Override
    public void inject(SubtitleDefaultFragment arg0) {

    }
  }

  /**
   * QualityVideoFragment follows the same no-op path as SubtitleDefaultFragment.
   */
  private final class QualityVideoFragmentSubcomponentFactory implements FragmentModule_ContributeQualityVideoFragment.QualityVideoFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeQualityVideoFragment.QualityVideoFragmentSubcomponent create(
        QualityVideoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new QualityVideoFragmentSubcomponentImpl(arg0);
    }
  }

  private final class QualityVideoFragmentSubcomponentImpl implements FragmentModule_ContributeQualityVideoFragment.QualityVideoFragmentSubcomponent {
    private QualityVideoFragmentSubcomponentImpl(QualityVideoFragment qualityVideoFragment) {

    }

    @Override
    public void inject(QualityVideoFragment arg0) {

    }
  }

  /**
   * SettingAppFragment is one of the 32 map entries whose inject is not empty.
   */
  private final class SettingAppFragmentSubcomponentFactory implements FragmentModule_ContributeSettingAppFragmrnt.SettingAppFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSettingAppFragmrnt.SettingAppFragmentSubcomponent create(
        SettingAppFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingAppFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SettingAppFragmentSubcomponentImpl implements FragmentModule_ContributeSettingAppFragmrnt.SettingAppFragmentSubcomponent {
    private SettingAppFragmentSubcomponentImpl(SettingAppFragment settingAppFragment) {

    }

    @Override
    public void inject(SettingAppFragment arg0) {
      injectSettingAppFragment(arg0);
    }

    private SettingAppFragment injectSettingAppFragment(SettingAppFragment instance) {
      // Receives the shared ViewModelFactory, so a fragment injected twice gets the same instance
      // both times.
      SettingAppFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for EmailFragment. Its sibling EmailNewFragment below takes the no-op path instead.
   */
  private final class EmailFragmentSubcomponentFactory implements FragmentModule_ContributeEmailFragment.EmailFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeEmailFragment.EmailFragmentSubcomponent create(EmailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmailFragmentSubcomponentImpl(arg0);
    }
  }

  private final class EmailFragmentSubcomponentImpl implements FragmentModule_ContributeEmailFragment.EmailFragmentSubcomponent {
    private EmailFragmentSubcomponentImpl(EmailFragment emailFragment) {

    }

    @Override
    public void inject(EmailFragment arg0) {
      injectEmailFragment(arg0);
    }

    private EmailFragment injectEmailFragment(EmailFragment instance) {
      // Sets the factory through EmailFragment's members injector. This is the only member this
      // component gives the email screen.
      EmailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for EmailNewFragment. The null check still applies even though injection does nothing.
   */
  private final class EmailNewFragmentSubcomponentFactory implements FragmentModule_ContributeEmailNewFragment.EmailNewFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeEmailNewFragment.EmailNewFragmentSubcomponent create(
        EmailNewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EmailNewFragmentSubcomponentImpl(arg0);
    }
  }

  private final class EmailNewFragmentSubcomponentImpl implements FragmentModule_ContributeEmailNewFragment.EmailNewFragmentSubcomponent {
    private EmailNewFragmentSubcomponentImpl(EmailNewFragment emailNewFragment) {

    }

    /**
     * Empty: EmailNewFragment gets no members here.
     */
    @Override
    public void inject(EmailNewFragment arg0) {

    }
  }

  /**
   * Factory for ManageDeviceFragment, which takes the injecting path.
   */
  private final class ManageDeviceFragmentSubcomponentFactory implements FragmentModule_ContributeManageDeviceFragment.ManageDeviceFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeManageDeviceFragment.ManageDeviceFragmentSubcomponent create(
        ManageDeviceFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ManageDeviceFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ManageDeviceFragmentSubcomponentImpl implements FragmentModule_ContributeManageDeviceFragment.ManageDeviceFragmentSubcomponent {
    private ManageDeviceFragmentSubcomponentImpl(ManageDeviceFragment manageDeviceFragment) {

    }

    @Override
    public void inject(ManageDeviceFragment arg0) {
      injectManageDeviceFragment(arg0);
    }

    private ManageDeviceFragment injectManageDeviceFragment(ManageDeviceFragment instance) {
      // Hands the device screen the same ViewModelFactory as every other injecting screen.
      ManageDeviceFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for PaymentHistoryFragment. Its ...New counterpart below is a no-op.
   */
  private final class PaymentHistoryFragmentSubcomponentFactory implements FragmentModule_ContributePaymentHistoryFragment.PaymentHistoryFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePaymentHistoryFragment.PaymentHistoryFragmentSubcomponent create(
        PaymentHistoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentHistoryFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PaymentHistoryFragmentSubcomponentImpl implements FragmentModule_ContributePaymentHistoryFragment.PaymentHistoryFragmentSubcomponent {
    private PaymentHistoryFragmentSubcomponentImpl(PaymentHistoryFragment paymentHistoryFragment) {

    }

    @Override
    public void inject(PaymentHistoryFragment arg0) {
      injectPaymentHistoryFragment(arg0);
    }

    private PaymentHistoryFragment injectPaymentHistoryFragment(PaymentHistoryFragment instance) {
      // Sets the shared factory on the payment history screen.
      PaymentHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for PaymentHistoryNewFragment.
   */
  private final class PaymentHistoryNewFragmentSubcomponentFactory implements FragmentModule_ContributePaymentHistoryNewFragment.PaymentHistoryNewFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePaymentHistoryNewFragment.PaymentHistoryNewFragmentSubcomponent create(
        PaymentHistoryNewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentHistoryNewFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PaymentHistoryNewFragmentSubcomponentImpl implements FragmentModule_ContributePaymentHistoryNewFragment.PaymentHistoryNewFragmentSubcomponent {
    private PaymentHistoryNewFragmentSubcomponentImpl(
        PaymentHistoryNewFragment paymentHistoryNewFragment) {

    }

    /**
     * Empty: PaymentHistoryNewFragment receives nothing from this component.
     */
    @Override
    public void inject(PaymentHistoryNewFragment arg0) {

    }
  }

  /**
   * Factory for PhoneVerifyFragment, which takes the injecting path.
   */
  private final class PhoneVerifyFragmentSubcomponentFactory implements FragmentModule_ContributePhoneVerifyFragment.PhoneVerifyFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePhoneVerifyFragment.PhoneVerifyFragmentSubcomponent create(
        PhoneVerifyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PhoneVerifyFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PhoneVerifyFragmentSubcomponentImpl implements FragmentModule_ContributePhoneVerifyFragment.PhoneVerifyFragmentSubcomponent {
    private PhoneVerifyFragmentSubcomponentImpl(PhoneVerifyFragment phoneVerifyFragment) {

    }

    @Override
    public void inject(PhoneVerifyFragment arg0) {
      injectPhoneVerifyFragment(arg0);
    }

    private PhoneVerifyFragment injectPhoneVerifyFragment(PhoneVerifyFragment instance) {
      // Sets the shared factory. Any view model the screen then builds through it shares the one
      // cached Service.
      PhoneVerifyFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Implements the OTPFragment subcomponent nested in
   * FragmentModule_ContributePhoneRegisterFragment. The map key OTPFragment.class is what selects
   * it.
   */
  private final class OTPFragmentSubcomponentFactory implements FragmentModule_ContributePhoneRegisterFragment.OTPFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePhoneRegisterFragment.OTPFragmentSubcomponent create(
        OTPFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OTPFragmentSubcomponentImpl(arg0);
    }
  }

  private final class OTPFragmentSubcomponentImpl implements FragmentModule_ContributePhoneRegisterFragment.OTPFragmentSubcomponent {
    private OTPFragmentSubcomponentImpl(OTPFragment oTPFragment) {

    }

    @Override
    public void inject(OTPFragment arg0) {
      injectOTPFragment(arg0);
    }

    private OTPFragment injectOTPFragment(OTPFragment instance) {
      // OTPFragment gets the same cached factory as the phone verification screen.
      OTPFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for CreatePasswordsFragment.
   */
  private final class CreatePasswordsFragmentSubcomponentFactory implements FragmentModule_ContributeCreatePasswordsFragment.CreatePasswordsFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeCreatePasswordsFragment.CreatePasswordsFragmentSubcomponent create(
        CreatePasswordsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreatePasswordsFragmentSubcomponentImpl(arg0);
    }
  }

  private final class CreatePasswordsFragmentSubcomponentImpl implements FragmentModule_ContributeCreatePasswordsFragment.CreatePasswordsFragmentSubcomponent {
    private CreatePasswordsFragmentSubcomponentImpl(CreatePasswordsFragment createPasswordsFragment) {

    }

    @Override
    public void inject(CreatePasswordsFragment arg0) {
      injectCreatePasswordsFragment(arg0);
    }

    private CreatePasswordsFragment injectCreatePasswordsFragment(CreatePasswordsFragment instance) {
      // Sets the shared factory on the password creation screen.
      CreatePasswordsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for SignInFragment.
   */
  private final class SignInFragmentSubcomponentFactory implements FragmentModule_ContributeSignInFragment.SignInFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignInFragment.SignInFragmentSubcomponent create(
        SignInFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignInFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SignInFragmentSubcomponentImpl implements FragmentModule_ContributeSignInFragment.SignInFragmentSubcomponent {
    private SignInFragmentSubcomponentImpl(SignInFragment signInFragment) {

    }

    @Override
    public void inject(SignInFragment arg0) {
      injectSignInFragment(arg0);
    }

    private SignInFragment injectSignInFragment(SignInFragment instance) {
      // The sign-in screen receives the shared factory, whose map holds the SignViewModel provider
      // among its eight entries.
      SignInFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Download, DownloadDetail, Rental and WatchLater form a run of four consecutive no-op
   * subcomponents.
   */
  private final class DownloadFragmentSubcomponentFactory implements FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent create(
        DownloadFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DownloadFragmentSubcomponentImpl(arg0);
    }
  }

  private final class DownloadFragmentSubcomponentImpl implements FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent {
    private DownloadFragmentSubcomponentImpl(DownloadFragment downloadFragment) {

    }

    /**
     * Empty: DownloadFragment receives nothing.
     */
    @Override
    public void inject(DownloadFragment arg0) {

    }
  }

  /**
   * Factory for DownloadDetailFragment. It is checked for null like the rest, then injected with
   * nothing.
   */
  private final class DownloadDetailFragmentSubcomponentFactory implements FragmentModule_ContributeDownloadDetailFragment.DownloadDetailFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeDownloadDetailFragment.DownloadDetailFragmentSubcomponent create(
        DownloadDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DownloadDetailFragmentSubcomponentImpl(arg0);
    }
  }

  private final class DownloadDetailFragmentSubcomponentImpl implements FragmentModule_ContributeDownloadDetailFragment.DownloadDetailFragmentSubcomponent {
    private DownloadDetailFragmentSubcomponentImpl(DownloadDetailFragment downloadDetailFragment) {

    }

    /**
     * No-op inject.
     */
    @Override
    public void inject(DownloadDetailFragment arg0) {

    }
  }

  /**
   * Factory for RentalFragment, third of the four no-op entries.
   */
  private final class RentalFragmentSubcomponentFactory implements FragmentModule_ContributeRentalFragment.RentalFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeRentalFragment.RentalFragmentSubcomponent create(
        RentalFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RentalFragmentSubcomponentImpl(arg0);
    }
  }

  private final class RentalFragmentSubcomponentImpl implements FragmentModule_ContributeRentalFragment.RentalFragmentSubcomponent {
    private RentalFragmentSubcomponentImpl(RentalFragment rentalFragment) {

    }

    /**
     * Empty body.
     */
    @Override
    public void inject(RentalFragment arg0) {

    }
  }

  /**
   * Factory for WatchLaterFragment, last of the four no-op entries.
   */
  private final class WatchLaterFragmentSubcomponentFactory implements FragmentModule_ContributeWatchLaterFragment.WatchLaterFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeWatchLaterFragment.WatchLaterFragmentSubcomponent create(
        WatchLaterFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WatchLaterFragmentSubcomponentImpl(arg0);
    }
  }

  private final class WatchLaterFragmentSubcomponentImpl implements FragmentModule_ContributeWatchLaterFragment.WatchLaterFragmentSubcomponent {
    private WatchLaterFragmentSubcomponentImpl(WatchLaterFragment watchLaterFragment) {

    }

    /**
     * Empty body. The injecting path resumes with DetailFragment below.
     */
    @Override
    public void inject(WatchLaterFragment arg0) {

    }
  }

  /**
   * Factory for DetailFragment.
   */
  private final class DetailFragmentSubcomponentFactory implements FragmentModule_ContributeDetailFragment.DetailFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeDetailFragment.DetailFragmentSubcomponent create(
        DetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DetailFragmentSubcomponentImpl(arg0);
    }
  }

  private final class DetailFragmentSubcomponentImpl implements FragmentModule_ContributeDetailFragment.DetailFragmentSubcomponent {
    private DetailFragmentSubcomponentImpl(DetailFragment detailFragment) {

    }

    @Override
    public void inject(DetailFragment arg0) {
      injectDetailFragment(arg0);
    }

    private DetailFragment injectDetailFragment(DetailFragment instance) {
      // DetailFragment receives the factory whose map holds DetailViewModel's provider. Building
      // that view model for the first time triggers the cached network chain through
      // provideServiceProvider.
      DetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for ConnectSocialFragment.
   */
  private final class ConnectSocialFragmentSubcomponentFactory implements FragmentModule_ContributeConnectSocialFragment.ConnectSocialFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeConnectSocialFragment.ConnectSocialFragmentSubcomponent create(
        ConnectSocialFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConnectSocialFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ConnectSocialFragmentSubcomponentImpl implements FragmentModule_ContributeConnectSocialFragment.ConnectSocialFragmentSubcomponent {
    private ConnectSocialFragmentSubcomponentImpl(ConnectSocialFragment connectSocialFragment) {

    }

    @Override
    public void inject(ConnectSocialFragment arg0) {
      injectConnectSocialFragment(arg0);
    }

    private ConnectSocialFragment injectConnectSocialFragment(ConnectSocialFragment instance) {
      // Sets the shared factory on the social connection screen.
      ConnectSocialFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for InputNumberFragment.
   */
  private final class InputNumberFragmentSubcomponentFactory implements FragmentModule_ContributeInputNumberFragment.InputNumberFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeInputNumberFragment.InputNumberFragmentSubcomponent create(
        InputNumberFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InputNumberFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InputNumberFragmentSubcomponentImpl implements FragmentModule_ContributeInputNumberFragment.InputNumberFragmentSubcomponent {
    private InputNumberFragmentSubcomponentImpl(InputNumberFragment inputNumberFragment) {

    }

    @Override
    public void inject(InputNumberFragment arg0) {
      injectInputNumberFragment(arg0);
    }

    private InputNumberFragment injectInputNumberFragment(InputNumberFragment instance) {
      // Sets the shared factory. The separate number-input screen further down gets the same
      // instance.
      InputNumberFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Module type is FragmentModule_CotributeInputPasswordsFragment, and the key
   * InputPasswordFragment.class selects it.
   */
  private final class InputPasswordFragmentSubcomponentFactory implements FragmentModule_CotributeInputPasswordsFragment.InputPasswordFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_CotributeInputPasswordsFragment.InputPasswordFragmentSubcomponent create(
        InputPasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InputPasswordFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InputPasswordFragmentSubcomponentImpl implements FragmentModule_CotributeInputPasswordsFragment.InputPasswordFragmentSubcomponent {
    private InputPasswordFragmentSubcomponentImpl(InputPasswordFragment inputPasswordFragment) {

    }

    @Override
    public void inject(InputPasswordFragment arg0) {
      injectInputPasswordFragment(arg0);
    }

    private InputPasswordFragment injectInputPasswordFragment(InputPasswordFragment instance) {
      // Sets the shared factory on the password input screen.
      InputPasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for NameFragment.
   */
  private final class NameFragmentSubcomponentFactory implements FragmentModule_ContributeNameFrament.NameFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeNameFrament.NameFragmentSubcomponent create(NameFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NameFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NameFragmentSubcomponentImpl implements FragmentModule_ContributeNameFrament.NameFragmentSubcomponent {
    private NameFragmentSubcomponentImpl(NameFragment nameFragment) {

    }

    @Override
    public void inject(NameFragment arg0) {
      injectNameFragment(arg0);
    }

    private NameFragment injectNameFragment(NameFragment instance) {
      // Sets the shared factory on NameFragment. NameNewFragment below gets nothing.
      NameFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for NameNewFragment.
   */
  private final class NameNewFragmentSubcomponentFactory implements FragmentModule_ContributeNameNewFrament.NameNewFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeNameNewFrament.NameNewFragmentSubcomponent create(
        NameNewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NameNewFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NameNewFragmentSubcomponentImpl implements FragmentModule_ContributeNameNewFrament.NameNewFragmentSubcomponent {
    private NameNewFragmentSubcomponentImpl(NameNewFragment nameNewFragment) {

    }

    /**
     * Empty body.
     */
    @Override
    public void inject(NameNewFragment arg0) {

    }
  }

  /**
   * Factory for PromotionFragment.
   */
  private final class PromotionFragmentSubcomponentFactory implements FragmentModule_ContributedPromotionFragment.PromotionFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributedPromotionFragment.PromotionFragmentSubcomponent create(
        PromotionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromotionFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PromotionFragmentSubcomponentImpl implements FragmentModule_ContributedPromotionFragment.PromotionFragmentSubcomponent {
    private PromotionFragmentSubcomponentImpl(PromotionFragment promotionFragment) {

    }

    @Override
    public void inject(PromotionFragment arg0) {
      injectPromotionFragment(arg0);
    }

    private PromotionFragment injectPromotionFragment(PromotionFragment instance) {
      // Sets the shared factory on the promotion screen.
      PromotionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * PromotionNewFragment is the only ...New screen here whose inject sets a member. The six other
   * ...New subcomponents are no-ops.
   */
  private final class PromotionNewFragmentSubcomponentFactory implements FragmentModule_ContributedPromotionNewFragment.PromotionNewFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributedPromotionNewFragment.PromotionNewFragmentSubcomponent create(
        PromotionNewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromotionNewFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PromotionNewFragmentSubcomponentImpl implements FragmentModule_ContributedPromotionNewFragment.PromotionNewFragmentSubcomponent {
    private PromotionNewFragmentSubcomponentImpl(PromotionNewFragment promotionNewFragment) {

    }

    @Override
    public void inject(PromotionNewFragment arg0) {
      injectPromotionNewFragment(arg0);
    }

    private PromotionNewFragment injectPromotionNewFragment(PromotionNewFragment instance) {
      // Uses PromotionNewFragment's own members injector, which receives the same cached factory
      // as PromotionFragment.
      PromotionNewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for InputNumberFacebookFragment. Its null check and injection mirror those of
   * InputNumberFragment.
   */
  private final class InputNumberFacebookFragmentSubcomponentFactory implements FragmentModule_CotributeInputNumberFacebookFragment.InputNumberFacebookFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_CotributeInputNumberFacebookFragment.InputNumberFacebookFragmentSubcomponent create(
        InputNumberFacebookFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InputNumberFacebookFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InputNumberFacebookFragmentSubcomponentImpl implements FragmentModule_CotributeInputNumberFacebookFragment.InputNumberFacebookFragmentSubcomponent {
    private InputNumberFacebookFragmentSubcomponentImpl(
        InputNumberFacebookFragment inputNumberFacebookFragment) {

    }

    @Override
    public void inject(InputNumberFacebookFragment arg0) {
      injectInputNumberFacebookFragment(arg0);
    }

    private InputNumberFacebookFragment injectInputNumberFacebookFragment(
        InputNumberFacebookFragment instance) {
      // Sets the shared factory.
      InputNumberFacebookFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for InputPasswordsFacebookFragment, keyed by that class in the injector map.
   */
  private final class InputPasswordsFacebookFragmentSubcomponentFactory implements FragmentModule_CotributeInputPasswordsFacebookFragment.InputPasswordsFacebookFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_CotributeInputPasswordsFacebookFragment.InputPasswordsFacebookFragmentSubcomponent create(
        InputPasswordsFacebookFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InputPasswordsFacebookFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InputPasswordsFacebookFragmentSubcomponentImpl implements FragmentModule_CotributeInputPasswordsFacebookFragment.InputPasswordsFacebookFragmentSubcomponent {
    private InputPasswordsFacebookFragmentSubcomponentImpl(
        InputPasswordsFacebookFragment inputPasswordsFacebookFragment) {

    }

    @Override
    public void inject(InputPasswordsFacebookFragment arg0) {
      injectInputPasswordsFacebookFragment(arg0);
    }

    private InputPasswordsFacebookFragment injectInputPasswordsFacebookFragment(
        InputPasswordsFacebookFragment instance) {
      // Sets the shared factory on this password screen.
      InputPasswordsFacebookFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for AccountFragment.
   */
  private final class AccountFragmentSubcomponentFactory implements FragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent create(
        AccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AccountFragmentSubcomponentImpl implements FragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent {
    private AccountFragmentSubcomponentImpl(AccountFragment accountFragment) {

    }

    @Override
    public void inject(AccountFragment arg0) {
      injectAccountFragment(arg0);
    }

    private AccountFragment injectAccountFragment(AccountFragment instance) {
      // Sets the shared factory on the account screen.
      AccountFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * IntroduceFragment opens the group of four onboarding screens whose members injector method is
   * injectVmFactory rather than injectViewModelFactory. The value passed is still the same cached
   * factory.
   */
  private final class IntroduceFragmentSubcomponentFactory implements FragmentModule_ContributeIntroduceFragment.IntroduceFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeIntroduceFragment.IntroduceFragmentSubcomponent create(
        IntroduceFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IntroduceFragmentSubcomponentImpl(arg0);
    }
  }

  private final class IntroduceFragmentSubcomponentImpl implements FragmentModule_ContributeIntroduceFragment.IntroduceFragmentSubcomponent {
    private IntroduceFragmentSubcomponentImpl(IntroduceFragment introduceFragment) {

    }

    @Override
    public void inject(IntroduceFragment arg0) {
      injectIntroduceFragment(arg0);
    }

    private IntroduceFragment injectIntroduceFragment(IntroduceFragment instance) {
      // The factory's map holds IntroduceViewModel's provider, which is built from the Context and
      // not the Service.
      IntroduceFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * VerifyEmailAccountFragment sits among the onboarding screens but injects nothing.
   */
  private final class VerifyEmailAccountFragmentSubcomponentFactory implements FragmentModule_ContributeFragmentVerifyEmailAccount.VerifyEmailAccountFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeFragmentVerifyEmailAccount.VerifyEmailAccountFragmentSubcomponent create(
        VerifyEmailAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VerifyEmailAccountFragmentSubcomponentImpl(arg0);
    }
  }

  private final class VerifyEmailAccountFragmentSubcomponentImpl implements FragmentModule_ContributeFragmentVerifyEmailAccount.VerifyEmailAccountFragmentSubcomponent {
    private VerifyEmailAccountFragmentSubcomponentImpl(
        VerifyEmailAccountFragment verifyEmailAccountFragment) {

    }

    /**
     * Empty body.
     */
    @Override
    public void inject(VerifyEmailAccountFragment arg0) {

    }
  }

  /**
   * AddEmailAccountFragment, like VerifyEmailAccountFragment, is routed but receives no members.
   */
  private final class AddEmailAccountFragmentSubcomponentFactory implements FragmentModule_ContributeFragmentAddEmailAccount.AddEmailAccountFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeFragmentAddEmailAccount.AddEmailAccountFragmentSubcomponent create(
        AddEmailAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddEmailAccountFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AddEmailAccountFragmentSubcomponentImpl implements FragmentModule_ContributeFragmentAddEmailAccount.AddEmailAccountFragmentSubcomponent {
    private AddEmailAccountFragmentSubcomponentImpl(
        AddEmailAccountFragment addEmailAccountFragment) {

    }

    /**
     * Empty body.
     */
    @Override
    public void inject(AddEmailAccountFragment arg0) {

    }
  }

  /**
   * Factory for SignInUpOTPFragment, second of the four injectVmFactory screens.
   */
  private final class SignInUpOTPFragmentSubcomponentFactory implements FragmentModule_ContributeSignInUpOTPViewModel.SignInUpOTPFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignInUpOTPViewModel.SignInUpOTPFragmentSubcomponent create(
        SignInUpOTPFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignInUpOTPFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SignInUpOTPFragmentSubcomponentImpl implements FragmentModule_ContributeSignInUpOTPViewModel.SignInUpOTPFragmentSubcomponent {
    private SignInUpOTPFragmentSubcomponentImpl(SignInUpOTPFragment signInUpOTPFragment) {

    }

    @Override
    public void inject(SignInUpOTPFragment arg0) {
      injectSignInUpOTPFragment(arg0);
    }

    private SignInUpOTPFragment injectSignInUpOTPFragment(SignInUpOTPFragment instance) {
      // The map entry for SignInUpOTPViewModel supplies a Context-backed view model, so no network
      // objects are created for it.
      SignInUpOTPFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for SignInUpPasswordFragment.
   */
  private final class SignInUpPasswordFragmentSubcomponentFactory implements FragmentModule_ContributeSignInUpPasswordViewModel.SignInUpPasswordFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignInUpPasswordViewModel.SignInUpPasswordFragmentSubcomponent create(
        SignInUpPasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignInUpPasswordFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SignInUpPasswordFragmentSubcomponentImpl implements FragmentModule_ContributeSignInUpPasswordViewModel.SignInUpPasswordFragmentSubcomponent {
    private SignInUpPasswordFragmentSubcomponentImpl(
        SignInUpPasswordFragment signInUpPasswordFragment) {

    }

    @Override
    public void inject(SignInUpPasswordFragment arg0) {
      injectSignInUpPasswordFragment(arg0);
    }

    private SignInUpPasswordFragment injectSignInUpPasswordFragment(SignInUpPasswordFragment instance
        ) {
      // Same injectVmFactory call and shared factory as the other onboarding screens.
      SignInUpPasswordFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for SignInUpPhoneNumberFragment, last of the four injectVmFactory screens.
   */
  private final class SignInUpPhoneNumberFragmentSubcomponentFactory implements FragmentModule_ContributeSignInUpPhoneNumberViewModel.SignInUpPhoneNumberFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeSignInUpPhoneNumberViewModel.SignInUpPhoneNumberFragmentSubcomponent create(
        SignInUpPhoneNumberFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignInUpPhoneNumberFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SignInUpPhoneNumberFragmentSubcomponentImpl implements FragmentModule_ContributeSignInUpPhoneNumberViewModel.SignInUpPhoneNumberFragmentSubcomponent {
    private SignInUpPhoneNumberFragmentSubcomponentImpl(
        SignInUpPhoneNumberFragment signInUpPhoneNumberFragment) {

    }

    @Override
    public void inject(SignInUpPhoneNumberFragment arg0) {
      injectSignInUpPhoneNumberFragment(arg0);
    }

    private SignInUpPhoneNumberFragment injectSignInUpPhoneNumberFragment(
        SignInUpPhoneNumberFragment instance) {
      // Sets the shared factory, which can supply the Context-backed SignInUpPhoneNumberViewModel.
      SignInUpPhoneNumberFragment_MembersInjector.injectVmFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * ChooseViewer, CreateViewer, ChooseAvatar, EditViewer, InfoViewer and ChangeAvatarViewer all
   * take the injecting path. CreateViewerNew and ChooseAvatarNew in between do not.
   */
  private final class ChooseViewerFragmentSubcomponentFactory implements FragmentModule_ContributeChooseViewerFragment.ChooseViewerFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeChooseViewerFragment.ChooseViewerFragmentSubcomponent create(
        ChooseViewerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChooseViewerFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ChooseViewerFragmentSubcomponentImpl implements FragmentModule_ContributeChooseViewerFragment.ChooseViewerFragmentSubcomponent {
    private ChooseViewerFragmentSubcomponentImpl(ChooseViewerFragment chooseViewerFragment) {

    }

    @Override
    public void inject(ChooseViewerFragment arg0) {
      injectChooseViewerFragment(arg0);
    }

    private ChooseViewerFragment injectChooseViewerFragment(ChooseViewerFragment instance) {
      // The map holds the Service-backed LobbyViewModel's provider, so the first LobbyViewModel
      // created through this factory can set up the network chain.
      ChooseViewerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for CreateViewerFragment.
   */
  private final class CreateViewerFragmentSubcomponentFactory implements FragmentModule_ContributeCreateViewerFragment.CreateViewerFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeCreateViewerFragment.CreateViewerFragmentSubcomponent create(
        CreateViewerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateViewerFragmentSubcomponentImpl(arg0);
    }
  }

  private final class CreateViewerFragmentSubcomponentImpl implements FragmentModule_ContributeCreateViewerFragment.CreateViewerFragmentSubcomponent {
    private CreateViewerFragmentSubcomponentImpl(CreateViewerFragment createViewerFragment) {

    }

    @Override
    public void inject(CreateViewerFragment arg0) {
      injectCreateViewerFragment(arg0);
    }

    private CreateViewerFragment injectCreateViewerFragment(CreateViewerFragment instance) {
      // Sets the shared factory on the viewer creation screen.
      CreateViewerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for CreateViewerNewFragment.
   */
  private final class CreateViewerNewFragmentSubcomponentFactory implements FragmentModule_ContributeCreateViewerNewFragment.CreateViewerNewFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeCreateViewerNewFragment.CreateViewerNewFragmentSubcomponent create(
        CreateViewerNewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateViewerNewFragmentSubcomponentImpl(arg0);
    }
  }

  private final class CreateViewerNewFragmentSubcomponentImpl implements FragmentModule_ContributeCreateViewerNewFragment.CreateViewerNewFragmentSubcomponent {
    private CreateViewerNewFragmentSubcomponentImpl(
        CreateViewerNewFragment createViewerNewFragment) {

    }

    /**
     * Empty: CreateViewerNewFragment receives nothing.
     */
    @Override
    public void inject(CreateViewerNewFragment arg0) {

    }
  }

  /**
   * Factory for ChooseAvatarFragment.
   */
  private final class ChooseAvatarFragmentSubcomponentFactory implements FragmentModule_ContributeChooseAvatarFragment.ChooseAvatarFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeChooseAvatarFragment.ChooseAvatarFragmentSubcomponent create(
        ChooseAvatarFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChooseAvatarFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ChooseAvatarFragmentSubcomponentImpl implements FragmentModule_ContributeChooseAvatarFragment.ChooseAvatarFragmentSubcomponent {
    private ChooseAvatarFragmentSubcomponentImpl(ChooseAvatarFragment chooseAvatarFragment) {

    }

    @Override
    public void inject(ChooseAvatarFragment arg0) {
      injectChooseAvatarFragment(arg0);
    }

    private ChooseAvatarFragment injectChooseAvatarFragment(ChooseAvatarFragment instance) {
      // Sets the shared factory on the avatar selection screen.
      ChooseAvatarFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for ChooseAvatarNewFragment.
   */
  private final class ChooseAvatarNewFragmentSubcomponentFactory implements FragmentModule_ContributeChooseAvatarNewFragment.ChooseAvatarNewFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeChooseAvatarNewFragment.ChooseAvatarNewFragmentSubcomponent create(
        ChooseAvatarNewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChooseAvatarNewFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ChooseAvatarNewFragmentSubcomponentImpl implements FragmentModule_ContributeChooseAvatarNewFragment.ChooseAvatarNewFragmentSubcomponent {
    private ChooseAvatarNewFragmentSubcomponentImpl(
        ChooseAvatarNewFragment chooseAvatarNewFragment) {

    }

    /**
     * Empty body.
     */
    @Override
    public void inject(ChooseAvatarNewFragment arg0) {

    }
  }

  /**
   * Factory for EditViewerFragment.
   */
  private final class EditViewerFragmentSubcomponentFactory implements FragmentModule_ContributeEditViewerFragment.EditViewerFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeEditViewerFragment.EditViewerFragmentSubcomponent create(
        EditViewerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditViewerFragmentSubcomponentImpl(arg0);
    }
  }

  private final class EditViewerFragmentSubcomponentImpl implements FragmentModule_ContributeEditViewerFragment.EditViewerFragmentSubcomponent {
    private EditViewerFragmentSubcomponentImpl(EditViewerFragment editViewerFragment) {

    }

    @Override
    public void inject(EditViewerFragment arg0) {
      injectEditViewerFragment(arg0);
    }

    private EditViewerFragment injectEditViewerFragment(EditViewerFragment instance) {
      // Sets the shared factory on the viewer editing screen.
      EditViewerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for InfoViewerFragment.
   */
  private final class InfoViewerFragmentSubcomponentFactory implements FragmentModule_ContributeInfoViewerFragment.InfoViewerFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeInfoViewerFragment.InfoViewerFragmentSubcomponent create(
        InfoViewerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InfoViewerFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InfoViewerFragmentSubcomponentImpl implements FragmentModule_ContributeInfoViewerFragment.InfoViewerFragmentSubcomponent {
    private InfoViewerFragmentSubcomponentImpl(InfoViewerFragment infoViewerFragment) {

    }

    @Override
    public void inject(InfoViewerFragment arg0) {
      injectInfoViewerFragment(arg0);
    }

    private InfoViewerFragment injectInfoViewerFragment(InfoViewerFragment instance) {
      // Sets the shared factory on the viewer info screen.
      InfoViewerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Module type FragmentModule_ContributeChangeAvavatarViewerFragment, keyed by
   * ChangeAvatarViewerFragment.class.
   */
  private final class ChangeAvatarViewerFragmentSubcomponentFactory implements FragmentModule_ContributeChangeAvavatarViewerFragment.ChangeAvatarViewerFragmentSubcomponent.Factory {
    @Override
    public FragmentModule_ContributeChangeAvavatarViewerFragment.ChangeAvatarViewerFragmentSubcomponent create(
        ChangeAvatarViewerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangeAvatarViewerFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ChangeAvatarViewerFragmentSubcomponentImpl implements FragmentModule_ContributeChangeAvavatarViewerFragment.ChangeAvatarViewerFragmentSubcomponent {
    private ChangeAvatarViewerFragmentSubcomponentImpl(
        ChangeAvatarViewerFragment changeAvatarViewerFragment) {

    }

    @Override
    public void inject(ChangeAvatarViewerFragment arg0) {
      injectChangeAvatarViewerFragment(arg0);
    }

    private ChangeAvatarViewerFragment injectChangeAvatarViewerFragment(
        ChangeAvatarViewerFragment instance) {
      // Sets the shared factory.
      ChangeAvatarViewerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Dialogs are routed through the same map as fragments, keyed by PasswordDialog.class.
   */
  private final class PasswordDialogSubcomponentFactory implements FragmentModule_ContributePasswordDialog.PasswordDialogSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePasswordDialog.PasswordDialogSubcomponent create(PasswordDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new PasswordDialogSubcomponentImpl(arg0);
    }
  }

  private final class PasswordDialogSubcomponentImpl implements FragmentModule_ContributePasswordDialog.PasswordDialogSubcomponent {
    private PasswordDialogSubcomponentImpl(PasswordDialog passwordDialog) {

    }

    @Override
    public void inject(PasswordDialog arg0) {
      injectPasswordDialog(arg0);
    }

    private PasswordDialog injectPasswordDialog(PasswordDialog instance) {
      // PasswordDialog gets the same cached factory as the screens.
      PasswordDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for PinCodeDialog, the last entry in the injector map.
   */
  private final class PinCodeDialogSubcomponentFactory implements FragmentModule_ContributePinCodeDialog.PinCodeDialogSubcomponent.Factory {
    @Override
    public FragmentModule_ContributePinCodeDialog.PinCodeDialogSubcomponent create(PinCodeDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new PinCodeDialogSubcomponentImpl(arg0);
    }
  }

  private final class PinCodeDialogSubcomponentImpl implements FragmentModule_ContributePinCodeDialog.PinCodeDialogSubcomponent {
    private PinCodeDialogSubcomponentImpl(PinCodeDialog pinCodeDialog) {

    }

    @Override
    public void inject(PinCodeDialog arg0) {
      injectPinCodeDialog(arg0);
    }

    private PinCodeDialog injectPinCodeDialog(PinCodeDialog instance) {
      // Sets the shared factory on the pin-code dialog.
      PinCodeDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the three required inputs. The setters can be called in any order and more than once,
   * and the last value wins.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until application() is called, and build() checks it.
     */
    private Application application;

    /**
     * Null until networkModule() is called, and build() checks it.
     */
    private NetworkModule networkModule;

    /**
     * Null until context() is called. Once set, it becomes the object returned by contextProvider.
     */
    private Context context;

    @Override
    public Builder application(Application application) {
      // Rejects null immediately, so build() can only fail for a setter that was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      // Same null rejection as application(). A null module throws here instead of at build.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public Builder context(Context context) {
      // Same null rejection. A null context throws here, never inside InstanceFactory.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppComponent build() {
      // Each check throws an IllegalStateException naming the missing type when its setter was
      // never called. For example, omitting context() passes the first two checks and fails at the
      // third.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Passes the checked inputs to the private constructor, and the component is fully wired
      // when this returns.
      return new DaggerAppComponent(new NetworkModule(), application, networkModule, context);
    }
  }
}
