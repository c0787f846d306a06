/*
 * Dagger members injector that fills PaymentHistoryFragment.viewModelFactory. create or the
 * constructor stores the provider, and injectMembers obtains a factory from it on each call and
 * writes it into the fragment.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentHistoryFragment_MembersInjector implements MembersInjector<PaymentHistoryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentHistoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentHistoryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentHistoryFragment instance) {
    // A new get call happens per injection, so sharing of one factory follows from the provider's
    // scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setter for an already obtained factory. Any value, null included, is assigned
   * unchanged.
   */
  public static void injectViewModelFactory(PaymentHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
