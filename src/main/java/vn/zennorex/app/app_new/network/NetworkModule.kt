/*
 * Three Koin modules declared at top level.
 */
package vn.zennorex.app.app_new.network

import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/** Koin modules started by ZennoRexApplication; their definitions are in the *Lambda objects. */
val retrofitModule: Module = module(moduleDeclaration = RetrofitModuleLambda)

val trackingModule: Module = module(moduleDeclaration = TrackingModuleLambda)


val apiModule: Module = module {
    // Needs a Retrofit definition among the started modules; single builds one ApiService and
    // reuses it.
    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
}
