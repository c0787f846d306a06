/*
 * Binds ChooseViewerFragment.class to the factory of its own subcomponent in the injector-factory
 * map. This lets the fragment be injected through the shared dispatcher.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.lobby.ChooseViewerFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeChooseViewerFragment.ChooseViewerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeChooseViewerFragment {
  private FragmentModule_ContributeChooseViewerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChooseViewerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseViewerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChooseViewerFragmentSubcomponent extends AndroidInjector<ChooseViewerFragment> {
    /**
     * create takes the fragment instance and returns the subcomponent whose inject call fills that
     * fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseViewerFragment> {}
  }
}
