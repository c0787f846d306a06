/*
 * Dagger members injector that sets PromotionFragment.viewModelFactory. The stored provider is
 * asked for a factory each time injectMembers runs, and the factory is assigned to the fragment.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionFragment_MembersInjector implements MembersInjector<PromotionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PromotionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PromotionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PromotionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PromotionFragment instance) {
    // Calls get per injection. Factory reuse between fragments depends on how the provider is
    // scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a factory already in hand can be set without a provider. Null is not rejected.
   */
  public static void injectViewModelFactory(PromotionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
