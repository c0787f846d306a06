/*
 * Dagger members injector that sets NewestFragment.viewModelFactory. The provider kept by create
 * or the constructor supplies a factory on each injectMembers call.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewestFragment_MembersInjector implements MembersInjector<NewestFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NewestFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NewestFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NewestFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NewestFragment instance) {
    // get is invoked on every call, so whether one factory is shared depends on the provider's
    // scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so callers with a factory can set the field directly. Null is stored as given.
   */
  public static void injectViewModelFactory(NewestFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
