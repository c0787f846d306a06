/*
 * Makes SettingAccountNewFragment injectable: its own subcomponent injects it, and its factory is
 * bound into the injector map under the fragment's class. This entry is separate from
 * SettingAccountFragment's because the map is keyed by exact class.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.app_new.ui.fragment.account.SettingAccountNewFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeSettingAccountNewFragment.SettingAccountNewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSettingAccountNewFragment {
  private FragmentModule_ContributeSettingAccountNewFragment() {}

  /**
   * Dagger generates the Factory implementation bound here.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingAccountNewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingAccountNewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingAccountNewFragmentSubcomponent extends AndroidInjector<SettingAccountNewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingAccountNewFragment> {}
  }
}
