/*
 * Adds a factory, keyed by InputNumberFragment.class, to Dagger's map of Android injector
 * factories. A dispatching injector uses that key to create the subcomponent that fills in the
 * fragment's injected members.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.InputNumberFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeInputNumberFragment.InputNumberFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeInputNumberFragment {
  /**
   * This constructor is private so the module is never instantiated. Dagger uses only the abstract
   * binding below.
   */
  private FragmentModule_ContributeInputNumberFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InputNumberFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InputNumberFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InputNumberFragmentSubcomponent extends AndroidInjector<InputNumberFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InputNumberFragment> {}
  }
}
