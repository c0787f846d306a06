/*
 * Adds a factory, keyed by InfoViewerFragment.class, to Dagger's map of Android injector
 * factories. A dispatching injector looks up that key when the fragment requests injection and
 * uses the subcomponent to fill in its members.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.lobby.InfoViewerFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeInfoViewerFragment.InfoViewerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeInfoViewerFragment {
  /**
   * This constructor is private so the module is never instantiated. Only its abstract bindings
   * are used.
   */
  private FragmentModule_ContributeInfoViewerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InfoViewerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InfoViewerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InfoViewerFragmentSubcomponent extends AndroidInjector<InfoViewerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfoViewerFragment> {}
  }
}
