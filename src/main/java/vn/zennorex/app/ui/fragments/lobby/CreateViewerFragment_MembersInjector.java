/*
 * Supplies CreateViewerFragment's viewModelFactory. The injector only remembers a provider;
 * injectMembers asks it for a factory on each call and forwards the result to the static
 * injectViewModelFactory, which performs the single field write and is also usable directly by
 * code holding a factory.
 */
package vn.zennorex.app.ui.fragments.lobby;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateViewerFragment_MembersInjector implements MembersInjector<CreateViewerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreateViewerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateViewerFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreateViewerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateViewerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CreateViewerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
