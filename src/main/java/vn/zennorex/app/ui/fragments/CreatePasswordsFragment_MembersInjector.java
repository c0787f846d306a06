/*
 * Dagger members injector that sets CreatePasswordsFragment.viewModelFactory. The provider given
 * to create or the constructor is stored, and each injectMembers call asks it for a factory and
 * assigns it.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePasswordsFragment_MembersInjector implements MembersInjector<CreatePasswordsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreatePasswordsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreatePasswordsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreatePasswordsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreatePasswordsFragment instance) {
    // Every injection calls get again. Sharing of the factory across fragments follows from the
    // provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static entry point that writes a given factory into the field. It performs no null check.
   */
  public static void injectViewModelFactory(CreatePasswordsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
