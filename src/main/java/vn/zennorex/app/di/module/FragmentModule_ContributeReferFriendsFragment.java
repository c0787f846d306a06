/*
 * Lets ReferFriendsFragment be injected through dagger.android: the subcomponent declared here
 * injects it, and its factory is multibound into the injector map under the fragment's class key,
 * following the same pattern as the other fragment modules in this package.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.app_new.ui.fragment.refer_friends.ReferFriendsFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeReferFriendsFragment.ReferFriendsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeReferFriendsFragment {
  /**
   * This module has only abstract members and is never constructed.
   */
  private FragmentModule_ContributeReferFriendsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReferFriendsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReferFriendsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReferFriendsFragmentSubcomponent extends AndroidInjector<ReferFriendsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReferFriendsFragment> {}
  }
}
