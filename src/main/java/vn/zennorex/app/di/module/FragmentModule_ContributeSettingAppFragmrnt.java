/*
 * dagger.android setup for SettingAppFragment: a subcomponent bound to that fragment type does
 * member injection, and its factory goes into the class-keyed injector map that is read when the
 * fragment asks to be injected.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.SettingAppFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeSettingAppFragmrnt.SettingAppFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSettingAppFragmrnt {
  private FragmentModule_ContributeSettingAppFragmrnt() {}

  /**
   * One entry per class: a duplicate key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingAppFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingAppFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingAppFragmentSubcomponent extends AndroidInjector<SettingAppFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingAppFragment> {}
  }
}
