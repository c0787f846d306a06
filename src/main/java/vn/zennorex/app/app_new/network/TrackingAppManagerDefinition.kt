/*
 * Koin definition for TrackingAppManager: it resolves Context from the scope, failing if no
 * Context is registered, and delegates to TrackingModuleLambda.provideTrackingAppManager.
 */
package vn.zennorex.app.app_new.network

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager

internal object TrackingAppManagerDefinition : Function2<Scope, ParametersHolder,
    TrackingAppManager> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TrackingAppManager =
      TrackingModuleLambda.provideTrackingAppManager(scope.get<Context>(null, null))
}
