/*
 * Registers SubtitleDefaultFragment for Dagger Android injection. The module installs a
 * subcomponent for that fragment and binds the subcomponent factory into a class-keyed map.
 * Injection of the fragment retrieves the factory by SubtitleDefaultFragment.class, creates a
 * subcomponent and uses it to inject the fragment.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.SubtitleDefaultFragment;

@Module(
        subcomponents = FragmentModule_ContributeSubtitleDefaultFragment.SubtitleDefaultFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeSubtitleDefaultFragment {
    /**
     * The private constructor prevents subclassing, and Dagger uses only the declarations.
     */
    private FragmentModule_ContributeSubtitleDefaultFragment() {

    }

    /**
     * The entry's key is the fragment class, and Dagger rejects duplicate keys in the same map.
     */
    @Binds
    @IntoMap
    @ClassKey(SubtitleDefaultFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SubtitleDefaultFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SubtitleDefaultFragmentSubcomponent extends AndroidInjector<SubtitleDefaultFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SubtitleDefaultFragment> {}
    }
}
