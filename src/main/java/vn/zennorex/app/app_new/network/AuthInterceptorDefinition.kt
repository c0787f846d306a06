/*
 * Provides a Koin definition lambda that builds an AuthInterceptor by passing the scope's Android
 * context to provideAuthInterceptor.
 */
package vn.zennorex.app.app_new.network

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import vn.zennorex.app.app_new.network.RetrofitModuleLambda.provideAuthInterceptor
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.network.utils_network.AuthInterceptor

internal val authInterceptorDefinition: Scope.(ParametersHolder) -> AuthInterceptor = {
    provideAuthInterceptor(androidContext())
}
