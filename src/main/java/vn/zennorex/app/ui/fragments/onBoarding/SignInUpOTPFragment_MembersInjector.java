/*
 * Fills SignInUpOTPFragment's vmFactory: a provider stored at construction is asked for a factory
 * on each injectMembers call, and the static injectVmFactory writes the field, so callers with a
 * factory already can skip the provider.
 */
package vn.zennorex.app.ui.fragments.onBoarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInUpOTPFragment_MembersInjector implements MembersInjector<SignInUpOTPFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SignInUpOTPFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SignInUpOTPFragment> create(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SignInUpOTPFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(SignInUpOTPFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(SignInUpOTPFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
