/*
 * Supplies SignInUpOTPViewModel to Dagger; the factory holds only a Context provider, and get()
 * resolves that Context and passes it to newInstance for construction.
 */
package vn.zennorex.app.viewmodels.onBoarding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInUpOTPViewModel_Factory implements Factory<SignInUpOTPViewModel> {
  private final Provider<Context> mContextProvider;

  public SignInUpOTPViewModel_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SignInUpOTPViewModel get() {
    // Each invocation yields a new view model, and the Context is requested from the provider
    // every time.
    return newInstance(mContextProvider.get());
  }

  public static SignInUpOTPViewModel_Factory create(Provider<Context> mContextProvider) {
    return new SignInUpOTPViewModel_Factory(mContextProvider);
  }

  public static SignInUpOTPViewModel newInstance(Context mContext) {
    return new SignInUpOTPViewModel(mContext);
  }
}
