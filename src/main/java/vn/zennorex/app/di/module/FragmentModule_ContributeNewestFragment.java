/*
 * Registers how NewestFragment gets injected: the declared subcomponent injects it, and its
 * generated factory is bound into the class-keyed injector map that dagger.android reads when the
 * fragment asks for injection.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.NewestFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeNewestFragment.NewestFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNewestFragment {
  private FragmentModule_ContributeNewestFragment() {}

  /**
   * Dagger implements the Factory; this method only declares the binding and never runs.
   */
  @Binds
  @IntoMap
  @ClassKey(NewestFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewestFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewestFragmentSubcomponent extends AndroidInjector<NewestFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewestFragment> {}
  }
}
