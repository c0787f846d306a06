/*
 * Dagger members injector for OTPFragment. It keeps a ViewModelProvider.Factory provider and
 * assigns a factory from it to viewModelFactory whenever injectMembers runs.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTPFragment_MembersInjector implements MembersInjector<OTPFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OTPFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OTPFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OTPFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OTPFragment instance) {
    // Each injection queries the provider again, and its scope decides factory reuse.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the supplied factory directly, without a null check.
   */
  public static void injectViewModelFactory(OTPFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
