/*
 * Registers CreateViewerNewFragment's injector factory in the class-keyed map. This ties the
 * fragment to a subcomponent that handles its member injection.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.app_new.ui.fragment.account.CreateViewerNewFragment;

@dagger.Module(subcomponents = FragmentModule_ContributeCreateViewerNewFragment.CreateViewerNewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCreateViewerNewFragment {
  private FragmentModule_ContributeCreateViewerNewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CreateViewerNewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateViewerNewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CreateViewerNewFragmentSubcomponent extends AndroidInjector<CreateViewerNewFragment> {
    /**
     * The factory's single create method is inherited from AndroidInjector.Factory and takes the
     * CreateViewerNewFragment being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateViewerNewFragment> {}
  }
}
