/*
 * Registers SettingAccountFragment with dagger.android: a subcomponent typed to the fragment
 * performs its injection, and the subcomponent's generated factory is bound into the injector map
 * under the fragment's class, so the dispatcher can build it on demand.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.SettingAccountFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeSettingAccountFragment.SettingAccountFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSettingAccountFragment {
  private FragmentModule_ContributeSettingAccountFragment() {}

  /**
   * The wildcard type lets every factory share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingAccountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingAccountFragmentSubcomponent extends AndroidInjector<SettingAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingAccountFragment> {}
  }
}
