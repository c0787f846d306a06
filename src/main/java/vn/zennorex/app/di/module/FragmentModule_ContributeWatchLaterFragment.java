/*
 * Makes WatchLaterFragment injectable with Dagger Android. It declares a subcomponent for the
 * fragment and contributes the subcomponent factory to a map keyed by WatchLaterFragment.class.
 * Injecting the fragment resolves that factory, builds a subcomponent and fills the fragment's
 * dependencies.
 */
package vn.zennorex.app.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import vn.zennorex.app.ui.fragments.WatchLaterFragment;

@Module(
        subcomponents = FragmentModule_ContributeWatchLaterFragment.WatchLaterFragmentSubcomponent.class
)

public abstract class FragmentModule_ContributeWatchLaterFragment {
    /**
     * The private constructor prevents subclassing, so the module holds declarations only.
     */
    private FragmentModule_ContributeWatchLaterFragment(){

    }

    /**
     * Dagger treats a second WatchLaterFragment.class entry in this map as a build error.
     */
    @Binds
    @IntoMap
    @ClassKey(WatchLaterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WatchLaterFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface WatchLaterFragmentSubcomponent extends AndroidInjector<WatchLaterFragment>{
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<WatchLaterFragment>{

        }
    }
}
