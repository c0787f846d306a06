/*
 * Gives SignInUpPasswordFragment its vmFactory. create wraps a provider in a new injector;
 * injectMembers draws one factory from it per call and passes it to the static injectVmFactory,
 * which performs the single field write and is usable on its own with any factory.
 */
package vn.zennorex.app.ui.fragments.onBoarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInUpPasswordFragment_MembersInjector implements MembersInjector<SignInUpPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SignInUpPasswordFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SignInUpPasswordFragment> create(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SignInUpPasswordFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(SignInUpPasswordFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(SignInUpPasswordFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
