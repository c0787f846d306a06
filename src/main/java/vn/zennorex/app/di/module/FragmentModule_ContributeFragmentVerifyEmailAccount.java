/*
 * Adds a factory, keyed by VerifyEmailAccountFragment.class, to Dagger's map of Android injector
 * factories. When that fragment requests injection, a dispatching injector looks up this key,
 * creates the subcomponent and fills in the fragment's members.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.onBoarding.VerifyEmailAccountFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeFragmentVerifyEmailAccount.VerifyEmailAccountFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFragmentVerifyEmailAccount {
  /**
   * This constructor is private so the module is never instantiated. Dagger reads only its
   * abstract bindings.
   */
  private FragmentModule_ContributeFragmentVerifyEmailAccount() {}

  @Binds
  @IntoMap
  @ClassKey(VerifyEmailAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifyEmailAccountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VerifyEmailAccountFragmentSubcomponent extends AndroidInjector<VerifyEmailAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifyEmailAccountFragment> {}
  }
}
