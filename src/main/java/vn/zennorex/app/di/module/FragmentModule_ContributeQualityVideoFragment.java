/*
 * dagger.android wiring for QualityVideoFragment: a subcomponent typed to the fragment does the
 * injecting, and its factory joins the injector map keyed by the fragment's class, so injecting an
 * instance builds this subcomponent and runs it.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.QualityVideoFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeQualityVideoFragment.QualityVideoFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeQualityVideoFragment {
  private FragmentModule_ContributeQualityVideoFragment() {}

  /**
   * Bound but never called: Dagger reads only the signature.
   */
  @Binds
  @IntoMap
  @ClassKey(QualityVideoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QualityVideoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface QualityVideoFragmentSubcomponent extends AndroidInjector<QualityVideoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QualityVideoFragment> {}
  }
}
