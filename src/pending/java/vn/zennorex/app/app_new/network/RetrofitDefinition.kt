package vn.zennorex.app.app_new.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Both arguments come from get() by type, so their definitions must be registered.
 */
internal val retrofitDefinition: Scope.(ParametersHolder) -> Retrofit = {
    provideRetrofit(
        get(),
        get()
    )
}
