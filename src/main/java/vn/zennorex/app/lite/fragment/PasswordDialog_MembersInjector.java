/*
 * Dagger members injector for PasswordDialog. injectMembers asks the provider for a
 * ViewModelProvider.Factory and hands it, with the dialog, to the static injectViewModelFactory.
 */
package vn.zennorex.app.lite.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordDialog_MembersInjector implements MembersInjector<PasswordDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PasswordDialog_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Wraps the provider in a new injector each call; nothing is cached.
   */
  public static MembersInjector<PasswordDialog> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PasswordDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PasswordDialog instance) {
    // The provider is asked for a factory on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * PasswordDialog now takes its view model from Koin and has no injected field: the component's
   * call has nothing to set.
   */
  public static void injectViewModelFactory(PasswordDialog instance, ViewModelProvider.Factory viewModelFactory) {
  }
}
