/*
 * Maps DetailFragment.class to a subcomponent factory, so DetailFragment is injected through the
 * shared class-keyed dispatcher.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.DetailFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeDetailFragment.DetailFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeDetailFragment {
  private FragmentModule_ContributeDetailFragment() {}

  /**
   * Binding the Factory interface into the map means the subcomponent is built only when a
   * DetailFragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(DetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DetailFragmentSubcomponent extends AndroidInjector<DetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailFragment> {}
  }
}
