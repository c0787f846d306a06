/*
 * Writes EditViewerFragment's view-model factory. The injector keeps one provider from its
 * constructor or create; injectMembers draws a factory from it each time and passes it to the
 * static injectViewModelFactory, the only place the field is written, which also accepts a factory
 * from elsewhere.
 */
package vn.zennorex.app.ui.fragments.lobby;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditViewerFragment_MembersInjector implements MembersInjector<EditViewerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditViewerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditViewerFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditViewerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditViewerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditViewerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
