/*
 * Sets ChooseAvatarFragment's viewModelFactory. A provider kept from the constructor or create is
 * asked for a factory each time injectMembers runs; the static injectViewModelFactory then writes
 * the field, so code that already holds a factory can call it directly and skip the provider.
 */
package vn.zennorex.app.ui.fragments.lobby;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAvatarFragment_MembersInjector implements MembersInjector<ChooseAvatarFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChooseAvatarFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChooseAvatarFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChooseAvatarFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChooseAvatarFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChooseAvatarFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
