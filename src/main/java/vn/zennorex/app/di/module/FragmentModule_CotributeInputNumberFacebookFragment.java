/*
 * Registers InputNumberFacebookFragment for Dagger Android injection. The module declares a
 * subcomponent for the fragment and binds its factory into a multibound map keyed by
 * InputNumberFacebookFragment.class. Injecting the fragment takes the factory from that map,
 * builds a subcomponent and fills the fragment's injected fields.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.InputNumberFacebookFragment;

@Module(
        subcomponents = FragmentModule_CotributeInputNumberFacebookFragment.InputNumberFacebookFragmentSubcomponent.class
)
public abstract class FragmentModule_CotributeInputNumberFacebookFragment {

    /**
     * The private constructor prevents subclassing, so Dagger uses the class only for its
     * declarations.
     */
    private FragmentModule_CotributeInputNumberFacebookFragment(){

    }

    /**
     * Only one binding per class key is allowed in the map, and a duplicate
     * InputNumberFacebookFragment.class entry fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(InputNumberFacebookFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InputNumberFacebookFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface InputNumberFacebookFragmentSubcomponent extends AndroidInjector<InputNumberFacebookFragment>{

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<InputNumberFacebookFragment> {

        }
    }
}
