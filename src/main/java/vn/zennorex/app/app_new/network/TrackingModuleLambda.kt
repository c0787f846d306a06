// Koin's module registration internals are called directly here.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vn.zennorex.app.app_new.network

import android.content.Context
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import vn.zennorex.app.app_new.utils.tracking.TrackingAdjust
import vn.zennorex.app.app_new.utils.tracking.TrackingAppManager

/**
 * Registers TrackingAppManager and TrackingAdjust as root-scope singletons through Koin's internal
 * registration steps, and supplies the constructors their definition objects call.
 */
internal object TrackingModuleLambda : Function1<Module, Unit> {
  /**
   * Each bean's definition is wrapped in a BeanDefinition with no qualifier and no secondary
   * types. It is cached behind a SingleInstanceFactory so one instance is built on first lookup,
   * indexed by class, and marked for eager creation only when the module is createdAtStart.
   */
  override fun invoke(module: Module) {
    val trackingAppManagerDefinition: Function2<Scope, ParametersHolder, TrackingAppManager> =
        TrackingAppManagerDefinition
    val trackingAppManagerBean: BeanDefinition<TrackingAppManager> =
        BeanDefinition(ScopeRegistry.rootScopeQualifier, TrackingAppManager::class, null,
        trackingAppManagerDefinition, Kind.Singleton, emptyList())
    val trackingAppManagerInfo: SingleInstanceFactory<TrackingAppManager> =
        SingleInstanceFactory(trackingAppManagerBean)
    module.indexPrimaryType(trackingAppManagerInfo)
    if (module.`_createdAtStart`) module.`prepareForCreationAtStart`(trackingAppManagerInfo)
    // The KoinDefinition wrapper mirrors what the single DSL returns; nothing is chained on it
    // here.
    KoinDefinition(module, trackingAppManagerInfo)
    val trackingAdjustDefinition: Function2<Scope, ParametersHolder, TrackingAdjust> = TrackingAdjustDefinition
    val trackingAdjustBean: BeanDefinition<TrackingAdjust> =
        BeanDefinition(ScopeRegistry.rootScopeQualifier, TrackingAdjust::class, null,
        trackingAdjustDefinition, Kind.Singleton, emptyList())
    val trackingAdjustInfo: SingleInstanceFactory<TrackingAdjust> =
        SingleInstanceFactory(trackingAdjustBean)
    module.indexPrimaryType(trackingAdjustInfo)
    if (module.`_createdAtStart`) module.`prepareForCreationAtStart`(trackingAdjustInfo)
    KoinDefinition(module, trackingAdjustInfo)
  }

  /**
   * Both providers just forward the Context from the definition objects; the singleton factory
   * keeps the result, so each normally runs once.
   */
  internal fun provideTrackingAppManager(context: Context): TrackingAppManager =
      TrackingAppManager(context)

  internal fun provideTrackingAdjust(context: Context): TrackingAdjust = TrackingAdjust(context)
}
