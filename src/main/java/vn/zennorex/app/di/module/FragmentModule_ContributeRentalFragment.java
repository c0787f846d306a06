/*
 * Injection wiring for RentalFragment: the nested subcomponent injects the fragment, and its
 * factory goes into the class-keyed injector map, where dagger.android finds it by the fragment's
 * runtime class.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.RentalFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeRentalFragment.RentalFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeRentalFragment {
  private FragmentModule_ContributeRentalFragment() {}

  /**
   * Renaming or moving RentalFragment needs no change here beyond the import.
   */
  @Binds
  @IntoMap
  @ClassKey(RentalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RentalFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RentalFragmentSubcomponent extends AndroidInjector<RentalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RentalFragment> {}
  }
}
