/*
 * Dagger members injector for SettingAccountFragment. It keeps the provider passed to create or
 * the constructor, and injectMembers writes a factory from it into the fragment's viewModelFactory
 * field.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingAccountFragment_MembersInjector implements MembersInjector<SettingAccountFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingAccountFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingAccountFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingAccountFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingAccountFragment instance) {
    // The provider is queried afresh on each call, so its scope determines whether the factory is
    // shared.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setter taking a ready factory. It assigns the value as given, with no null check.
   */
  public static void injectViewModelFactory(SettingAccountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
