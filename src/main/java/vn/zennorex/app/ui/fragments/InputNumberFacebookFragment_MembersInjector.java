/*
 * Dagger members injector that fills InputNumberFacebookFragment.viewModelFactory. create or the
 * constructor holds the factory provider, and injectMembers pulls a factory from it each time and
 * stores it on the fragment.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputNumberFacebookFragment_MembersInjector implements MembersInjector<InputNumberFacebookFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InputNumberFacebookFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InputNumberFacebookFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InputNumberFacebookFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InputNumberFacebookFragment instance) {
    // Each call asks the provider anew, so one shared factory results only if the provider's scope
    // returns the same one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setter usable with an already obtained factory. Any value, null included, is assigned
   * as is.
   */
  public static void injectViewModelFactory(InputNumberFacebookFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
