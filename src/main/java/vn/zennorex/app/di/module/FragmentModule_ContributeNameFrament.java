/*
 * Adds a factory, keyed by NameFragment.class, to Dagger's map of Android injector factories. A
 * dispatching injector finds that key when the fragment requests injection and creates this
 * subcomponent to fill in its members.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.NameFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeNameFrament.NameFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNameFrament {
  /**
   * This constructor is private so the module is never instantiated. Dagger reads only its
   * bindings.
   */
  private FragmentModule_ContributeNameFrament() {}

  @Binds
  @IntoMap
  @ClassKey(NameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NameFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NameFragmentSubcomponent extends AndroidInjector<NameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NameFragment> {}
  }
}
