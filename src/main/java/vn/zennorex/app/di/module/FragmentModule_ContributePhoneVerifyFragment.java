/*
 * Injection setup for PhoneVerifyFragment: a subcomponent bound to that fragment type performs
 * member injection, and its generated factory goes into the injector map under the fragment's
 * class, from which the dispatching injector builds it.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.PhoneVerifyFragment;

@dagger.Module(subcomponents = FragmentModule_ContributePhoneVerifyFragment.PhoneVerifyFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePhoneVerifyFragment {
  /**
   * Never instantiated; the module holds only abstract declarations.
   */
  private FragmentModule_ContributePhoneVerifyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PhoneVerifyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhoneVerifyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PhoneVerifyFragmentSubcomponent extends AndroidInjector<PhoneVerifyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneVerifyFragment> {}
  }
}
