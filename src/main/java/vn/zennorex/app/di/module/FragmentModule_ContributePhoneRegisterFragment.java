/*
 * Wires OTPFragment into dagger.android: the subcomponent declared here injects it, and its
 * factory is added to the class-keyed injector map; the module's own name plays no part in the
 * lookup.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.OTPFragment;

@dagger.Module(subcomponents = FragmentModule_ContributePhoneRegisterFragment.OTPFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePhoneRegisterFragment {
  private FragmentModule_ContributePhoneRegisterFragment() {}

  /**
   * The ClassKey alone decides which fragment this entry serves.
   */
  @Binds
  @IntoMap
  @ClassKey(OTPFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OTPFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OTPFragmentSubcomponent extends AndroidInjector<OTPFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OTPFragment> {}
  }
}
