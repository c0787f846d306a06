/*
 * Makes SignInUpOTPFragment injectable through Dagger Android. The module declares a subcomponent
 * for the fragment and puts that subcomponent's factory into a multibound map keyed by the
 * fragment's class. Injecting the fragment looks up this factory, builds the subcomponent and
 * fills the fragment's fields.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.onBoarding.SignInUpOTPFragment;

@Module(
        subcomponents = FragmentModule_ContributeSignInUpOTPViewModel.SignInUpOTPFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeSignInUpOTPViewModel {
    /**
     * The private constructor blocks subclassing, so the class only carries declarations for
     * Dagger.
     */
    private FragmentModule_ContributeSignInUpOTPViewModel () {

    }

    /**
     * Dagger fails the build if two map entries in one graph share the SignInUpOTPFragment.class
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(SignInUpOTPFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInUpOTPFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SignInUpOTPFragmentSubcomponent extends AndroidInjector<SignInUpOTPFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SignInUpOTPFragment> {}
    }
}
