/*
 * Hooks PromotionFragment into Dagger Android injection. A subcomponent for the fragment is
 * declared, and its factory goes into a multibound map keyed by PromotionFragment.class. Injection
 * of the fragment looks up that key, builds the subcomponent and injects its fields.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.PromotionFragment;

@Module(
        subcomponents = FragmentModule_ContributedPromotionFragment.PromotionFragmentSubcomponent.class
)

public abstract class FragmentModule_ContributedPromotionFragment {
    /**
     * The private constructor prevents subclassing, and Dagger reads only the binding
     * declarations.
     */
    private FragmentModule_ContributedPromotionFragment(){

    }

    /**
     * The map key must stay unique, because Dagger will not build a graph with a duplicate
     * PromotionFragment.class entry.
     */
    @Binds
    @IntoMap
    @ClassKey(PromotionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromotionFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PromotionFragmentSubcomponent extends AndroidInjector<PromotionFragment>{
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PromotionFragment>{

        }
    }
}
