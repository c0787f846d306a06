/*
 * Builds the root Dagger graph from the Application, a Context and a NetworkModule instance. It
 * combines the network, activity, fragment, ViewModel and dagger.android modules, then injects
 * ZennoRexApplication.
 */
package vn.zennorex.app.di.component

import android.app.Application
import android.content.Context
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton
import vn.zennorex.app.di.ZennoRexApplication
import vn.zennorex.app.di.module.ActivityModule
import vn.zennorex.app.di.module.FragmentModule
import vn.zennorex.app.di.module.NetworkModule
import vn.zennorex.app.di.module.ViewModelModule

@Singleton
@Component(modules = [NetworkModule::class, ActivityModule::class, FragmentModule::class, ViewModelModule::class, AndroidInjectionModule::class])
interface AppComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun networkModule(networkModule: NetworkModule): Builder
        fun build(): AppComponent
    }

    fun inject(zennoRexApplication: ZennoRexApplication)

}
