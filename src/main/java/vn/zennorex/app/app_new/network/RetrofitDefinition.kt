/*
 * Defines how Koin builds the Retrofit instance, both as a lambda and as an equivalent Function2
 * object. Each form passes the scope's Retrofit.Builder and OkHttpClient.Builder to
 * provideRetrofit.
 */
package vn.zennorex.app.app_new.network

import okhttp3.OkHttpClient
import vn.zennorex.app.app_new.network.RetrofitModuleLambda.provideRetrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal val retrofitDefinition: Scope.(ParametersHolder) -> Retrofit = {
    provideRetrofit(
        get(),
        get()
    )
}


internal object RetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
  /**
   * The null qualifier and null parameters ask for the default unqualified definitions, which are
   * the same ones the lambda's get() calls resolve.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit =
      RetrofitModuleLambda.provideRetrofit(scope.get<Retrofit.Builder>(null, null),
      scope.get<OkHttpClient.Builder>(null, null))
}
