/*
 * Dagger members injector that fills ManageDeviceFragment.viewModelFactory. create or the
 * constructor keeps the provider, and each injectMembers call draws a factory from it and assigns
 * it.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageDeviceFragment_MembersInjector implements MembersInjector<ManageDeviceFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ManageDeviceFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManageDeviceFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ManageDeviceFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ManageDeviceFragment instance) {
    // The provider is asked again on every injection, and its scope determines factory reuse.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setter taking a ready factory. It assigns any value, null included, unchanged.
   */
  public static void injectViewModelFactory(ManageDeviceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
