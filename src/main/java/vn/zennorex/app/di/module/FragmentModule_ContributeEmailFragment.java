/*
 * Puts a factory for EmailFragment into the class-keyed injector map. That factory yields a
 * subcomponent which injects the fragment.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.EmailFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeEmailFragment.EmailFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeEmailFragment {
  private FragmentModule_ContributeEmailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EmailFragmentSubcomponent extends AndroidInjector<EmailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailFragment> {}
  }
}
