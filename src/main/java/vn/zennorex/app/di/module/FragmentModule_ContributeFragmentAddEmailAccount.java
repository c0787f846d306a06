/*
 * Maps AddEmailAccountFragment.class to the factory of a subcomponent that injects that fragment.
 * This lets it be injected through the same class-keyed dispatcher as the other fragments.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.onBoarding.AddEmailAccountFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeFragmentAddEmailAccount.AddEmailAccountFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFragmentAddEmailAccount {
  private FragmentModule_ContributeFragmentAddEmailAccount() {}

  /**
   * The key is AddEmailAccountFragment.class rather than the module's own name, so lookups depend
   * only on the fragment's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(AddEmailAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddEmailAccountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddEmailAccountFragmentSubcomponent extends AndroidInjector<AddEmailAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddEmailAccountFragment> {}
  }
}
