/*
 * Registers a factory in the class-keyed injector map so that a ConnectSocialFragment can be
 * member-injected by its own subcomponent.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.ConnectSocialFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeConnectSocialFragment.ConnectSocialFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeConnectSocialFragment {
  /**
   * The private constructor stops instantiation; the module is used only through its annotated
   * declarations.
   */
  private FragmentModule_ContributeConnectSocialFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ConnectSocialFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectSocialFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ConnectSocialFragmentSubcomponent extends AndroidInjector<ConnectSocialFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectSocialFragment> {}
  }
}
