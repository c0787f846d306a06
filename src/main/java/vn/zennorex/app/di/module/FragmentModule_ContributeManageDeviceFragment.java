/*
 * Adds a factory, keyed by ManageDeviceFragment.class, to Dagger's map of Android injector
 * factories. A dispatching injector looks up that key and uses the subcomponent to fill in the
 * fragment's members.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.ManageDeviceFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeManageDeviceFragment.ManageDeviceFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeManageDeviceFragment {
  /**
   * This constructor is private so the module is never instantiated. Only the abstract binding is
   * used.
   */
  private FragmentModule_ContributeManageDeviceFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ManageDeviceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ManageDeviceFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ManageDeviceFragmentSubcomponent extends AndroidInjector<ManageDeviceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManageDeviceFragment> {}
  }
}
