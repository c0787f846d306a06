/*
 * Koin definition for ParamsInterceptor: resolves Context from the scope it is invoked on and
 * passes it to RetrofitModuleLambda.provideParamsInterceptor; definition parameters are ignored.
 */
package vn.zennorex.app.app_new.network

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.network.utils_network.ParamsInterceptor

internal object RetrofitParamsInterceptorDefinition : Function2<Scope, ParametersHolder,
    ParamsInterceptor> {
  override fun invoke(scope: Scope, it: ParametersHolder): ParamsInterceptor =
      RetrofitModuleLambda.provideParamsInterceptor(scope.get<Context>(null, null))
}
