/*
 * Dagger members injector that fills an AccountFragment's viewModelFactory field. create or the
 * constructor keeps the provider, and injectMembers draws a factory from it on each call.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // get runs on every injection, so whether fragments share one factory depends on the
    // provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller already holding a factory can set the field without a provider. Null is
   * written as given.
   */
  public static void injectViewModelFactory(AccountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
