/*
 * Sets IntroduceFragment's vmFactory: the injector keeps a provider from its constructor or
 * create, and injectMembers fetches a factory from it per call and stores it through the static
 * injectVmFactory, which can also be used directly with a factory in hand.
 */
package vn.zennorex.app.ui.fragments.onBoarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroduceFragment_MembersInjector implements MembersInjector<IntroduceFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public IntroduceFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<IntroduceFragment> create(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new IntroduceFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(IntroduceFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(IntroduceFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
