/*
 * Koin definition for TrackingAdjust that fetches the Android Context from the calling scope and
 * delegates construction to TrackingModuleLambda.provideTrackingAdjust, ignoring parameters.
 */
package vn.zennorex.app.app_new.network

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust

internal object TrackingAdjustDefinition : Function2<Scope, ParametersHolder, TrackingAdjust> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TrackingAdjust =
      TrackingModuleLambda.provideTrackingAdjust(scope.get<Context>(null, null))
}
