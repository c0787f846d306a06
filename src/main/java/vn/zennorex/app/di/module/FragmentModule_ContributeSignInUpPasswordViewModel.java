/*
 * Lets SignInUpPasswordFragment be injected through Dagger Android. The module declares a
 * subcomponent for the fragment and adds its factory to a multibound map keyed by the fragment
 * class. An injection request for the fragment finds the factory under that key, creates the
 * subcomponent and injects the fragment's members.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.onBoarding.SignInUpPasswordFragment;

@Module(
        subcomponents = FragmentModule_ContributeSignInUpPasswordViewModel.SignInUpPasswordFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeSignInUpPasswordViewModel {
    /**
     * The private constructor means the module can't be subclassed; Dagger only reads its
     * declarations.
     */
    private FragmentModule_ContributeSignInUpPasswordViewModel () {

    }

    /**
     * The key must be unique in the graph, because a duplicate SignInUpPasswordFragment.class
     * entry is a Dagger build error.
     */
    @Binds
    @IntoMap
    @ClassKey(SignInUpPasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInUpPasswordFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SignInUpPasswordFragmentSubcomponent extends AndroidInjector<SignInUpPasswordFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SignInUpPasswordFragment> {}
    }
}
