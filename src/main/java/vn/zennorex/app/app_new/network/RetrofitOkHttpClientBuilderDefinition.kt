/*
 * Koin definition for the OkHttpClient.Builder singleton: it pulls Context, ParamsInterceptor and
 * AuthInterceptor from the scope, so those two interceptor singletons are built first, then passes
 * all three to RetrofitModuleLambda.provideHttpClient.
 */
package vn.zennorex.app.app_new.network

import android.content.Context
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.network.utils_network.AuthInterceptor
import vn.zennorex.app.app_new.network.utils_network.ParamsInterceptor

internal object RetrofitOkHttpClientBuilderDefinition : Function2<Scope, ParametersHolder,
    OkHttpClient.Builder> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient.Builder =
      RetrofitModuleLambda.provideHttpClient(scope.get<Context>(null, null),
      scope.get<ParamsInterceptor>(null, null),
      scope.get<AuthInterceptor>(null, null))
}
