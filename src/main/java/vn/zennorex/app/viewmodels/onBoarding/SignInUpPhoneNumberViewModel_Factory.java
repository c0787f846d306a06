/*
 * Supplies SignInUpPhoneNumberViewModel to Dagger by storing a Context provider, resolving it in
 * get() and passing the Context to newInstance, which calls the constructor directly.
 */
package vn.zennorex.app.viewmodels.onBoarding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInUpPhoneNumberViewModel_Factory implements Factory<SignInUpPhoneNumberViewModel> {
  private final Provider<Context> contextProvider;

  public SignInUpPhoneNumberViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInUpPhoneNumberViewModel get() {
    // The Context is looked up at call time, so each get() produces a separate view model from
    // whatever the provider returns then.
    return newInstance(contextProvider.get());
  }

  public static SignInUpPhoneNumberViewModel_Factory create(Provider<Context> contextProvider) {
    return new SignInUpPhoneNumberViewModel_Factory(contextProvider);
  }

  public static SignInUpPhoneNumberViewModel newInstance(Context context) {
    return new SignInUpPhoneNumberViewModel(context);
  }
}
