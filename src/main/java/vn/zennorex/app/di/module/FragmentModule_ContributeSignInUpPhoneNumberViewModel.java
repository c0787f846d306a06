/*
 * Wires SignInUpPhoneNumberFragment into Dagger Android injection. A subcomponent is declared for
 * the fragment, and its factory is bound into a map under the fragment's class. When the fragment
 * asks to be injected, the lookup by its class yields this factory, which builds the subcomponent
 * that then populates the fragment.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.onBoarding.SignInUpPhoneNumberFragment;

@Module(
        subcomponents = FragmentModule_ContributeSignInUpPhoneNumberViewModel.SignInUpPhoneNumberFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeSignInUpPhoneNumberViewModel {
    /**
     * The private constructor prevents subclassing, so the module only serves as a container of
     * bindings.
     */
    private FragmentModule_ContributeSignInUpPhoneNumberViewModel() {

    }

    /**
     * Each class key may appear once per graph, and a second SignInUpPhoneNumberFragment.class
     * binding stops the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SignInUpPhoneNumberFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInUpPhoneNumberFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SignInUpPhoneNumberFragmentSubcomponent extends AndroidInjector<SignInUpPhoneNumberFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SignInUpPhoneNumberFragment> {}
    }
}
