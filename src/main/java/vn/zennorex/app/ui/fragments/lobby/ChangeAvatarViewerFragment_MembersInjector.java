/*
 * Injects ChangeAvatarViewerFragment's view-model factory. The constructor or create stores a
 * provider; injectMembers pulls one factory from it per call and passes it to the static
 * injectViewModelFactory, which sets the field and can be called on its own with any factory.
 * Nothing else in the fragment is touched.
 */
package vn.zennorex.app.ui.fragments.lobby;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAvatarViewerFragment_MembersInjector implements MembersInjector<ChangeAvatarViewerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChangeAvatarViewerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangeAvatarViewerFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChangeAvatarViewerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeAvatarViewerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChangeAvatarViewerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
