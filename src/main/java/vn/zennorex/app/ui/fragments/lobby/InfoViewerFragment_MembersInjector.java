/*
 * Puts a view-model factory into InfoViewerFragment: create builds the injector around a provider,
 * injectMembers gets a factory from it on every call, and the static injectViewModelFactory
 * assigns the field, callable alone when a factory is at hand without going through the provider.
 */
package vn.zennorex.app.ui.fragments.lobby;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoViewerFragment_MembersInjector implements MembersInjector<InfoViewerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InfoViewerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InfoViewerFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InfoViewerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InfoViewerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InfoViewerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
