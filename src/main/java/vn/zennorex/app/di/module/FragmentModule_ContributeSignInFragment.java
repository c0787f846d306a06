/*
 * Wires SignInFragment into dagger.android: the declared subcomponent injects it, and its
 * generated factory is added to the injector map under the fragment's class, the key the
 * dispatcher uses at injection time.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.SignInFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeSignInFragment.SignInFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignInFragment {
  private FragmentModule_ContributeSignInFragment() {}

  /**
   * The parameter name plays no part in the binding.
   */
  @Binds
  @IntoMap
  @ClassKey(SignInFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignInFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignInFragment> {}
  }
}
