/*
 * Registers the injector factory for ChooseAvatarNewFragment under its class key. This links the
 * fragment to a subcomponent that performs its member injection.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.app_new.ui.fragment.account.ChooseAvatarNewFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeChooseAvatarNewFragment.ChooseAvatarNewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeChooseAvatarNewFragment {
  private FragmentModule_ContributeChooseAvatarNewFragment() {}

  /**
   * The dispatcher matches on the instance's exact class, so a subclass of ChooseAvatarNewFragment
   * would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ChooseAvatarNewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseAvatarNewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChooseAvatarNewFragmentSubcomponent extends AndroidInjector<ChooseAvatarNewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseAvatarNewFragment> {}
  }
}
