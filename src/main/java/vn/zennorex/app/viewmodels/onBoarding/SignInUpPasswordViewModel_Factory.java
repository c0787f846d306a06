/*
 * Builds SignInUpPasswordViewModel for Dagger: create() keeps a Context provider, and get()
 * resolves a Context and routes it through the static newInstance method to the constructor.
 */
package vn.zennorex.app.viewmodels.onBoarding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInUpPasswordViewModel_Factory implements Factory<SignInUpPasswordViewModel> {
  private final Provider<Context> mContextProvider;

  public SignInUpPasswordViewModel_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SignInUpPasswordViewModel get() {
    // No caching happens here; every get() resolves the Context again and returns a freshly
    // constructed view model.
    return newInstance(mContextProvider.get());
  }

  public static SignInUpPasswordViewModel_Factory create(Provider<Context> mContextProvider) {
    return new SignInUpPasswordViewModel_Factory(mContextProvider);
  }

  public static SignInUpPasswordViewModel newInstance(Context mContext) {
    return new SignInUpPasswordViewModel(mContext);
  }
}
