/*
 * Fills DetailFragment's factory field: the constructor or create keeps a provider, and
 * injectMembers asks it for a factory and hands both to the static injectViewModelFactory, which
 * writes the field directly.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DetailFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DetailFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DetailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    // get runs again on every injection, so whether two fragments share one factory depends on the
    // provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DetailFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
