/*
 * Lets InputPasswordFragment be injected by Dagger Android. The module declares a subcomponent for
 * the fragment and contributes its factory to a map under InputPasswordFragment.class. Injection
 * of the fragment finds the factory by class, builds the subcomponent and populates the fragment's
 * fields.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.InputPasswordFragment;

@Module(
        subcomponents = FragmentModule_CotributeInputPasswordsFragment.InputPasswordFragmentSubcomponent.class
)
public abstract class FragmentModule_CotributeInputPasswordsFragment {
    /**
     * The private constructor prevents subclassing, and Dagger only consumes the declarations.
     */
    private FragmentModule_CotributeInputPasswordsFragment(){

    }

    /**
     * Dagger requires this class key to be unique in the map, so a duplicate entry is rejected at
     * build time.
     */
    @Binds
    @IntoMap
    @ClassKey(InputPasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InputPasswordFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface InputPasswordFragmentSubcomponent extends AndroidInjector<InputPasswordFragment>{
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<InputPasswordFragment>{

        }
    }
}
