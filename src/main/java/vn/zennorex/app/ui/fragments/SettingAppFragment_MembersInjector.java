/*
 * Writes the view-model factory into SettingAppFragment: the provider kept by the constructor or
 * create is queried once per injectMembers call, and the result is assigned by the static
 * injectViewModelFactory, which also serves callers that already hold a factory and need no
 * provider.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingAppFragment_MembersInjector implements MembersInjector<SettingAppFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingAppFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingAppFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingAppFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingAppFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SettingAppFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
