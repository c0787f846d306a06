/*
 * Adds CreatePasswordsFragment to the class-keyed map of injector factories. The mapped factory
 * builds a subcomponent per fragment instance, and that subcomponent injects it.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.CreatePasswordsFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeCreatePasswordsFragment.CreatePasswordsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCreatePasswordsFragment {
  private FragmentModule_ContributeCreatePasswordsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CreatePasswordsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreatePasswordsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CreatePasswordsFragmentSubcomponent extends AndroidInjector<CreatePasswordsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreatePasswordsFragment> {}
  }
}
