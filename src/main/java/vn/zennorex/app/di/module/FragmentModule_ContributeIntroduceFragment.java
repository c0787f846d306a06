/*
 * Adds a factory, keyed by IntroduceFragment.class, to Dagger's map of Android injector factories.
 * When the fragment requests injection, a dispatching injector finds the key and runs this
 * subcomponent to fill in its members.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.onBoarding.IntroduceFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeIntroduceFragment.IntroduceFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeIntroduceFragment {
  /**
   * This constructor is private so the module is never instantiated. Only its abstract bindings
   * are read.
   */
  private FragmentModule_ContributeIntroduceFragment() {}

  @Binds
  @IntoMap
  @ClassKey(IntroduceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IntroduceFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface IntroduceFragmentSubcomponent extends AndroidInjector<IntroduceFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IntroduceFragment> {}
  }
}
