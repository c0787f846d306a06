/*
 * Creates IntroduceViewModel from an Android Context obtained through a Dagger Provider; create()
 * captures the provider, and get() resolves the Context and delegates construction to newInstance.
 */
package vn.zennorex.app.viewmodels.onBoarding;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroduceViewModel_Factory implements Factory<IntroduceViewModel> {
  private final Provider<Context> contextProvider;

  public IntroduceViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntroduceViewModel get() {
    // The Context is fetched when get() runs, not when the factory is built, and each call yields
    // a new view model.
    return newInstance(contextProvider.get());
  }

  public static IntroduceViewModel_Factory create(Provider<Context> contextProvider) {
    return new IntroduceViewModel_Factory(contextProvider);
  }

  public static IntroduceViewModel newInstance(Context context) {
    return new IntroduceViewModel(context);
  }
}
