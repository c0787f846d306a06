/*
 * Enables Dagger Android injection for PromotionNewFragment. The module installs a subcomponent
 * for that fragment and contributes its factory to a map keyed by the fragment class. When the
 * fragment is injected, this factory is fetched by class, creates a subcomponent and supplies the
 * fragment's members.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.app_new.ui.fragment.account.PromotionNewFragment;

@Module(
        subcomponents = FragmentModule_ContributedPromotionNewFragment.PromotionNewFragmentSubcomponent.class
)

public abstract class FragmentModule_ContributedPromotionNewFragment {
    /**
     * The private constructor prevents subclassing, leaving the module as a declaration holder for
     * Dagger.
     */
    private FragmentModule_ContributedPromotionNewFragment(){

    }

    /**
     * The key is PromotionNewFragment.class, which is distinct from PromotionFragment.class, so
     * both bindings can live in one map.
     */
    @Binds
    @IntoMap
    @ClassKey(PromotionNewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromotionNewFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PromotionNewFragmentSubcomponent extends AndroidInjector<PromotionNewFragment>{
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PromotionNewFragment>{

        }
    }
}
