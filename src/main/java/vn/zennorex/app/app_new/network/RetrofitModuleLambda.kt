// Koin's module registration internals are called directly here.
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vn.zennorex.app.app_new.network

import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import vn.zennorex.app.app_new.network.utils_network.AuthInterceptor
import vn.zennorex.app.app_new.network.utils_network.ParamsInterceptor

/**
 * Registers five root-scope singletons in a Koin module using the same internal steps the single
 * DSL would take, and holds the provider functions that the definition objects call to build each
 * bean.
 */
internal object RetrofitModuleLambda : Function1<Module, Unit> {
  /**
   * Each bean goes through the same four steps. The definition object is wrapped in a
   * BeanDefinition, and that in a SingleInstanceFactory that builds on first request and then
   * reuses the instance. The factory is indexed by its class, and it is queued for eager creation
   * only when the module was declared createdAtStart. Dependencies are looked up only when an
   * instance is first built, so this order need not follow the dependency chain.
   */
  override fun invoke(module: Module) {
    val paramsInterceptorDefinition: Function2<Scope, ParametersHolder, ParamsInterceptor> =
        RetrofitParamsInterceptorDefinition
    // No qualifier and an empty secondary-type list mean this bean is found only by its exact
    // class, ParamsInterceptor here.
    val paramsInterceptorBean: BeanDefinition<ParamsInterceptor> =
        BeanDefinition(ScopeRegistry.rootScopeQualifier, ParamsInterceptor::class, null,
        paramsInterceptorDefinition, Kind.Singleton, emptyList())
    val paramsInterceptorInfo: SingleInstanceFactory<ParamsInterceptor> =
        SingleInstanceFactory(paramsInterceptorBean)
    module.indexPrimaryType(paramsInterceptorInfo)
    if (module.`_createdAtStart`) module.`prepareForCreationAtStart`(paramsInterceptorInfo)
    // Wraps the factory as the single DSL would return it; nothing further is bound to it here.
    KoinDefinition(module, paramsInterceptorInfo)
    val authInterceptorDefinition: Function2<Scope, ParametersHolder, AuthInterceptor> =
        RetrofitAuthInterceptorDefinition
    val authInterceptorBean: BeanDefinition<AuthInterceptor> =
        BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthInterceptor::class, null,
        authInterceptorDefinition, Kind.Singleton, emptyList())
    val authInterceptorInfo: SingleInstanceFactory<AuthInterceptor> =
        SingleInstanceFactory(authInterceptorBean)
    module.indexPrimaryType(authInterceptorInfo)
    if (module.`_createdAtStart`) module.`prepareForCreationAtStart`(authInterceptorInfo)
    KoinDefinition(module, authInterceptorInfo)
    val okHttpClientBuilderDefinition: Function2<Scope, ParametersHolder, OkHttpClient.Builder> =
        RetrofitOkHttpClientBuilderDefinition
    val okHttpClientBuilderBean: BeanDefinition<OkHttpClient.Builder> =
        BeanDefinition(ScopeRegistry.rootScopeQualifier, OkHttpClient.Builder::class, null,
        okHttpClientBuilderDefinition, Kind.Singleton, emptyList())
    val okHttpClientBuilderInfo: SingleInstanceFactory<OkHttpClient.Builder> =
        SingleInstanceFactory(okHttpClientBuilderBean)
    module.indexPrimaryType(okHttpClientBuilderInfo)
    if (module.`_createdAtStart`) module.`prepareForCreationAtStart`(okHttpClientBuilderInfo)
    KoinDefinition(module, okHttpClientBuilderInfo)
    val retrofitBuilderDefinition: Function2<Scope, ParametersHolder, Retrofit.Builder> = RetrofitBuilderDefinition
    val retrofitBuilderBean: BeanDefinition<Retrofit.Builder>
        = BeanDefinition(ScopeRegistry.rootScopeQualifier, Retrofit.Builder::class, null,
        retrofitBuilderDefinition, Kind.Singleton, emptyList())
    val retrofitBuilderInfo: SingleInstanceFactory<Retrofit.Builder> =
        SingleInstanceFactory(retrofitBuilderBean)
    module.indexPrimaryType(retrofitBuilderInfo)
    if (module.`_createdAtStart`) module.`prepareForCreationAtStart`(retrofitBuilderInfo)
    KoinDefinition(module, retrofitBuilderInfo)
    val retrofitDefinition: Function2<Scope, ParametersHolder, Retrofit> = RetrofitDefinition
    val retrofitBean: BeanDefinition<Retrofit> = BeanDefinition(ScopeRegistry.rootScopeQualifier,
        Retrofit::class, null, retrofitDefinition, Kind.Singleton, emptyList())
    val retrofitInfo: SingleInstanceFactory<Retrofit> = SingleInstanceFactory(retrofitBean)
    module.indexPrimaryType(retrofitInfo)
    if (module.`_createdAtStart`) module.`prepareForCreationAtStart`(retrofitInfo)
    KoinDefinition(module, retrofitInfo)
  }

  /**
   * Returns an unbuilt OkHttpClient.Builder so provideRetrofit can call build(); the context
   * argument is not read here.
   */
  internal fun provideHttpClient(
    context: Context,
    paramsInterceptor: ParamsInterceptor,
    authInterceptor: AuthInterceptor
  ): OkHttpClient.Builder {
    val logging = HttpLoggingInterceptor()
    // Level NONE makes the logging interceptor pass calls through without writing anything;
    // raising it would log every request this client sends.
    logging.level = HttpLoggingInterceptor.Level.NONE
    // Application interceptors run in the order added, so logging sees each request before
    // ParamsInterceptor and AuthInterceptor change it. Each timeout is 15000 ms, i.e. 15 seconds
    // for connect, read and write alike.
    return OkHttpClient.Builder()
      .addInterceptor(logging)
      .addInterceptor(paramsInterceptor)
      .addInterceptor(authInterceptor)
      .readTimeout(15000L, TimeUnit.MILLISECONDS)
      .writeTimeout(15000L, TimeUnit.MILLISECONDS)
      .connectTimeout(15000L, TimeUnit.MILLISECONDS)
  }

  /**
   * Sets the base URL and a kotlinx-serialization converter built from jsonParser; no client is
   * attached yet, that happens in provideRetrofit.
   */
  internal fun provideBuilder(): Retrofit.Builder {
    val contentType =
            "application/json".toMediaType()
    return Retrofit.Builder()
      .baseUrl(ApiHost.base("https://api.streaming.example/"))
      .addConverterFactory(jsonParser.asConverterFactory(contentType))
  }

  /**
   * Finishes the client builder and attaches it before building Retrofit; each call builds a new
   * OkHttpClient and sets it on the builder passed in.
   */
  internal fun provideRetrofit(
    builder: Retrofit.Builder,
    httpClient: OkHttpClient.Builder
  ): Retrofit = builder
    .client(httpClient.build())
    .build()

  /**
   * Called from RetrofitParamsInterceptorDefinition with the Context resolved from the Koin scope.
   */
  internal fun provideParamsInterceptor(context: Context): ParamsInterceptor =
      ParamsInterceptor(context)

  /**
   * Called from RetrofitAuthInterceptorDefinition with the Context resolved from the Koin scope.
   */
  internal fun provideAuthInterceptor(context: Context): AuthInterceptor =
      AuthInterceptor(context)
}
