/*
 * Dagger-Android wiring for NameNewFragment: the module declares a subcomponent whose only job is
 * to inject that fragment, and binds its factory into the class-keyed map of injector factories.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.app_new.ui.fragment.account.NameNewFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeNameNewFrament.NameNewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNameNewFrament {
  private FragmentModule_ContributeNameNewFrament() {}

  /**
   * The key must be NameNewFragment itself; a second entry under the same key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(NameNewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NameNewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NameNewFragmentSubcomponent extends AndroidInjector<NameNewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NameNewFragment> {}
  }
}
