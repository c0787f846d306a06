/*
 * Dagger members injector for EmailFragment. It stores a ViewModelProvider.Factory provider and,
 * when injectMembers runs, assigns a factory from it to the fragment's viewModelFactory field.
 */
package vn.zennorex.app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailFragment_MembersInjector implements MembersInjector<EmailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EmailFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EmailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmailFragment instance) {
    // get is called per injection, so reuse of one factory depends on the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the supplied factory straight into the field, null included.
   */
  public static void injectViewModelFactory(EmailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
