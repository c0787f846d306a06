/*
 * Provides a Koin definition that creates an OkHttpClient.Builder through provideHttpClient,
 * passing the Android context and two more dependencies resolved from the scope.
 */
package vn.zennorex.app.app_new.network

import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import vn.zennorex.app.app_new.network.RetrofitModuleLambda.provideHttpClient
import org.koin.core.scope.Scope

/**
 * Each get() resolves the type that provideHttpClient expects at that position, so those types
 * must already be registered with Koin.
 */
internal val httpClientBuilderDefinition: Scope.(ParametersHolder) -> OkHttpClient.Builder = {
    provideHttpClient(
        androidContext(),
        get(),
        get()
    )
}
