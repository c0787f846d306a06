/*
 * Puts an entry keyed by AccountFragment.class into the injector-factory map, pointing to a
 * subcomponent that injects an AccountFragment instance.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.AccountFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeAccountFragment.AccountFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAccountFragment {
  private FragmentModule_ContributeAccountFragment() {}

  /**
   * No body is needed: the parameter itself is bound as the map value under AccountFragment.class.
   */
  @Binds
  @IntoMap
  @ClassKey(AccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountFragment> {}
  }
}
