/*
 * Makes InputPasswordsFacebookFragment injectable through Dagger Android. A subcomponent is
 * declared for the fragment, and its factory is placed in a class-keyed multibound map. Injecting
 * the fragment retrieves the factory by InputPasswordsFacebookFragment.class, constructs the
 * subcomponent and injects the fragment.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.InputPasswordsFacebookFragment;

@Module(
        subcomponents = FragmentModule_CotributeInputPasswordsFacebookFragment.InputPasswordsFacebookFragmentSubcomponent.class
)
public abstract class FragmentModule_CotributeInputPasswordsFacebookFragment {

    /**
     * The private constructor blocks subclassing, so the module holds only binding declarations.
     */
    private FragmentModule_CotributeInputPasswordsFacebookFragment(){

    }

    /**
     * The map entry is keyed by InputPasswordsFacebookFragment.class, and a duplicate key anywhere
     * in the same graph stops Dagger from compiling it.
     */
    @Binds
    @IntoMap
    @ClassKey(InputPasswordsFacebookFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InputPasswordsFacebookFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface InputPasswordsFacebookFragmentSubcomponent extends AndroidInjector<InputPasswordsFacebookFragment>{

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<InputPasswordsFacebookFragment> {

        }
    }
}
