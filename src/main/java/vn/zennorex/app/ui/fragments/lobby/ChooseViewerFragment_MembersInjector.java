/*
 * Gives ChooseViewerFragment its view-model factory: create wraps a provider in a new injector,
 * and every injectMembers call fetches a factory from that provider and stores it through
 * injectViewModelFactory, the static setter that works without any injector instance at all.
 */
package vn.zennorex.app.ui.fragments.lobby;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseViewerFragment_MembersInjector implements MembersInjector<ChooseViewerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChooseViewerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChooseViewerFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChooseViewerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChooseViewerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChooseViewerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
