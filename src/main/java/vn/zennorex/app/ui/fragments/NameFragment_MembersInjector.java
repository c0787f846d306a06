/*
 * Dagger members injector for NameFragment. It stores a factory provider and, when injectMembers
 * is called, sets the fragment's viewModelFactory from it.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameFragment_MembersInjector implements MembersInjector<NameFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NameFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NameFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NameFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NameFragment instance) {
    // A fresh get per injection means factory sharing follows the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the given factory into the field without checking it.
   */
  public static void injectViewModelFactory(NameFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
