/*
 * Adds EmailNewFragment's injector factory to the class-keyed map. This gives the fragment its own
 * subcomponent for member injection.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.app_new.ui.fragment.account.EmailNewFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeEmailNewFragment.EmailNewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeEmailNewFragment {
  private FragmentModule_ContributeEmailNewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmailNewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmailNewFragmentSubcomponent.Factory builder);

  /**
   * Kept separate from EmailFragment's subcomponent because each class key needs its own factory
   * entry in the map.
   */
  @Subcomponent
  public interface EmailNewFragmentSubcomponent extends AndroidInjector<EmailNewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailNewFragment> {}
  }
}
