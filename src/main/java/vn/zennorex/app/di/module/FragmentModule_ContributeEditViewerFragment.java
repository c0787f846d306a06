/*
 * Registers EditViewerFragment under its class key in the injector-factory map. The dispatcher
 * builds the matching subcomponent to inject each fragment instance.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.lobby.EditViewerFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeEditViewerFragment.EditViewerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeEditViewerFragment {
  private FragmentModule_ContributeEditViewerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EditViewerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditViewerFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so it draws every binding from the component that includes this module.
   */
  @Subcomponent
  public interface EditViewerFragmentSubcomponent extends AndroidInjector<EditViewerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditViewerFragment> {}
  }
}
