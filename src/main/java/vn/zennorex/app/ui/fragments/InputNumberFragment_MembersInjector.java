/*
 * Dagger members injector for InputNumberFragment. It keeps the provider passed to create or the
 * constructor, and injectMembers sets the fragment's viewModelFactory field from that provider.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputNumberFragment_MembersInjector implements MembersInjector<InputNumberFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InputNumberFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InputNumberFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InputNumberFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InputNumberFragment instance) {
    // A new get call happens per injection, and the provider's scope decides whether the factory
    // is shared.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the given factory directly, without checking it for null.
   */
  public static void injectViewModelFactory(InputNumberFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
