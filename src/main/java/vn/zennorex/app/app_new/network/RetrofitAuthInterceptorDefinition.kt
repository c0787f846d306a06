/*
 * Koin definition function for AuthInterceptor: it resolves the Android Context from the calling
 * scope and hands it to RetrofitModuleLambda.provideAuthInterceptor, ignoring any parameters.
 */
package vn.zennorex.app.app_new.network

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.network.utils_network.AuthInterceptor

internal object RetrofitAuthInterceptorDefinition : Function2<Scope, ParametersHolder,
    AuthInterceptor> {
  override fun invoke(scope: Scope, it: ParametersHolder): AuthInterceptor =
      RetrofitModuleLambda.provideAuthInterceptor(scope.get<Context>(null, null))
}
