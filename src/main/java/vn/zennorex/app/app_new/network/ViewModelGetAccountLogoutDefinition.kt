/*
 * Koin definition that builds a new GetAccountLogoutVM on each invocation, with no scope lookups
 * and its parameters ignored.
 */
package vn.zennorex.app.app_new.network

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.ui.view_model.account.GetAccountLogoutVM

internal object ViewModelGetAccountLogoutDefinition : Function2<Scope, ParametersHolder,
    GetAccountLogoutVM> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetAccountLogoutVM = GetAccountLogoutVM()
}
