/*
 * Provides a Koin definition lambda that builds a ParamsInterceptor by passing the scope's Android
 * context to provideParamsInterceptor.
 */
package vn.zennorex.app.app_new.network

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import vn.zennorex.app.app_new.network.RetrofitModuleLambda.provideParamsInterceptor
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.network.utils_network.ParamsInterceptor

internal val paramsInterceptorDefinition: Scope.(ParametersHolder) -> ParamsInterceptor = {
    provideParamsInterceptor(androidContext())
}
