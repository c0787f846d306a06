/*
 * Contributes a ChooseAvatarFragment injector factory to the class-keyed map. When the fragment
 * asks to be injected, the dispatcher finds this factory by the fragment's class and builds the
 * subcomponent that fills its fields.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.lobby.ChooseAvatarFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeChooseAvatarFragment.ChooseAvatarFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeChooseAvatarFragment {
  private FragmentModule_ContributeChooseAvatarFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChooseAvatarFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseAvatarFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so this subcomponent adds no bindings of its own.
   */
  @Subcomponent
  public interface ChooseAvatarFragmentSubcomponent extends AndroidInjector<ChooseAvatarFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseAvatarFragment> {}
  }
}
