/*
 * Provides the Retrofit.Builder definition for Koin in two equivalent forms, a lambda value and an
 * object implementing Function2. Both forms ignore their scope and parameters and delegate to
 * provideBuilder.
 */
package vn.zennorex.app.app_new.network

import vn.zennorex.app.app_new.network.RetrofitModuleLambda.provideBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal val retrofitBuilderDefinition: Scope.(ParametersHolder) -> Retrofit.Builder = {
    provideBuilder()
}


internal object RetrofitBuilderDefinition : Function2<Scope, ParametersHolder, Retrofit.Builder> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit.Builder =
      RetrofitModuleLambda.provideBuilder()
}
