/*
 * Contributes DownloadFragment's injector factory to the class-keyed map, linking the fragment to
 * a subcomponent that fills its injectable fields.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.DownloadFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeDownloadFragment.DownloadFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeDownloadFragment {
  /**
   * Private constructor: the module is never instantiated and is read only for its bindings.
   */
  private FragmentModule_ContributeDownloadFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DownloadFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DownloadFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DownloadFragmentSubcomponent extends AndroidInjector<DownloadFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadFragment> {}
  }
}
