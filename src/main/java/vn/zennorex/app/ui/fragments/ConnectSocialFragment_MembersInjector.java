/*
 * Dagger members injector for ConnectSocialFragment. It keeps a factory provider and, on
 * injectMembers, writes a freshly obtained ViewModelProvider.Factory into the fragment's
 * viewModelFactory field.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectSocialFragment_MembersInjector implements MembersInjector<ConnectSocialFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ConnectSocialFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConnectSocialFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ConnectSocialFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConnectSocialFragment instance) {
    // The provider is queried per call, so its scope decides whether instances share a factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly with no checks. A null factory is stored unchanged.
   */
  public static void injectViewModelFactory(ConnectSocialFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
