/*
 * Assigns SignInUpPhoneNumberFragment's vmFactory: the provider kept by the constructor or create
 * is asked for a factory each time injectMembers runs, and the static injectVmFactory writes it
 * into the field, also serving callers that hold a factory already.
 */
package vn.zennorex.app.ui.fragments.onBoarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInUpPhoneNumberFragment_MembersInjector implements MembersInjector<SignInUpPhoneNumberFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SignInUpPhoneNumberFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SignInUpPhoneNumberFragment> create(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SignInUpPhoneNumberFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(SignInUpPhoneNumberFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(SignInUpPhoneNumberFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
