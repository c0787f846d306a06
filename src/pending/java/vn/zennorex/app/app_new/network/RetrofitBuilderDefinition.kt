package vn.zennorex.app.app_new.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Takes no dependencies and ignores the parameters.
 */
internal val retrofitBuilderDefinition: Scope.(ParametersHolder) -> Retrofit.Builder = {
    provideBuilder()
}
