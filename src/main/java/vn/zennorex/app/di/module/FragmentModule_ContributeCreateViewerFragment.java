/*
 * Contributes the injector factory for CreateViewerFragment, keyed by that class, so the
 * dispatcher can build a subcomponent and inject the fragment's fields.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.lobby.CreateViewerFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeCreateViewerFragment.CreateViewerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCreateViewerFragment {
  private FragmentModule_ContributeCreateViewerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CreateViewerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateViewerFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so CreateViewerFragment's dependencies must come from the parent graph.
   */
  @Subcomponent
  public interface CreateViewerFragmentSubcomponent extends AndroidInjector<CreateViewerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateViewerFragment> {}
  }
}
