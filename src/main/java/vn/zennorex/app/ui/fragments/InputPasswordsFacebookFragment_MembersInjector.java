/*
 * Dagger members injector for InputPasswordsFacebookFragment. It holds the provider given to
 * create or the constructor, and injectMembers writes a factory obtained from it into the
 * fragment's viewModelFactory field.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputPasswordsFacebookFragment_MembersInjector implements MembersInjector<InputPasswordsFacebookFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InputPasswordsFacebookFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InputPasswordsFacebookFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InputPasswordsFacebookFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InputPasswordsFacebookFragment instance) {
    // get runs once per call, so whether instances share a factory is decided by the provider's
    // scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Sets the field straight from the argument, with no null check.
   */
  public static void injectViewModelFactory(InputPasswordsFacebookFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
