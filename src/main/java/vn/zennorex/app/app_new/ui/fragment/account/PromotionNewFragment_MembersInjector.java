/*
 * A Dagger members injector: injectMembers takes a factory from the provider and stores it in the
 * fragment's viewModelFactory field, and the static injectViewModelFactory does the same with a
 * factory it is given.
 */
package vn.zennorex.app.app_new.ui.fragment.account;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionNewFragment_MembersInjector implements MembersInjector<PromotionNewFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PromotionNewFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PromotionNewFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PromotionNewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PromotionNewFragment instance) {
    // The provider is asked again on each injection, so injecting twice may store a different
    // factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PromotionNewFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must not be private in
    // PromotionNewFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
