/*
 * Adds a map entry keyed by DownloadDetailFragment.class whose value builds a subcomponent that
 * injects that fragment. No extra modules are installed for it.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.DownloadDetailFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeDownloadDetailFragment.DownloadDetailFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeDownloadDetailFragment {
  private FragmentModule_ContributeDownloadDetailFragment() {}

  /**
   * Because the key is the class object, DownloadDetailFragment and DownloadFragment occupy
   * separate entries in the same map.
   */
  @Binds
  @IntoMap
  @ClassKey(DownloadDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DownloadDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DownloadDetailFragmentSubcomponent extends AndroidInjector<DownloadDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadDetailFragment> {}
  }
}
