/*
 * Dagger members injector for PinCodeDialog. injectMembers takes a factory from the provider and
 * stores it in the dialog's viewModelFactory field through injectViewModelFactory.
 */
package vn.zennorex.app.lite.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinCodeDialog_MembersInjector implements MembersInjector<PinCodeDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PinCodeDialog_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PinCodeDialog> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PinCodeDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PinCodeDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PinCodeDialog instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so PinCodeDialog's viewModelFactory must stay visible to this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
