/*
 * Maps ChangeAvatarViewerFragment.class to the factory of a subcomponent with no modules, so the
 * fragment receives only bindings reachable from the enclosing graph.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.lobby.ChangeAvatarViewerFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeChangeAvavatarViewerFragment.ChangeAvatarViewerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeChangeAvavatarViewerFragment {
  private FragmentModule_ContributeChangeAvavatarViewerFragment() {}

  /**
   * Dagger rejects duplicate class keys in one map, so within a component only this module may
   * contribute ChangeAvatarViewerFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeAvatarViewerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangeAvatarViewerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChangeAvatarViewerFragmentSubcomponent extends AndroidInjector<ChangeAvatarViewerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeAvatarViewerFragment> {}
  }
}
