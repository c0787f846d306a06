/*
 * Three Koin modules are chained by qualifier: the named Retrofit is looked up to create
 * ApiService, and that named service is looked up to build RepositoryManagerTracking, so all three
 * modules must be loaded together. The base URL comes through ApiHost.base given a default host.
 * The client gives up on connecting or reading after 15 seconds each, and Gson parses the bodies.
 */
package vn.zennorex.tracking.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vn.zennorex.app.app_new.network.ApiHost

/** The tracking SDK's own Retrofit (named so it never replaces the app's) and its service. */
val retrofitModuleSDK = module {
    single(named("provideRetrofitTrackingSDK")) {
        Retrofit.Builder()
            .baseUrl(ApiHost.base("https://tracking.streaming.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build())
            .build()
    }
}

val apiModuleSDK = module {
    single(named("provideApiServiceTrackingSDK")) {
        get<Retrofit>(named("provideRetrofitTrackingSDK")).create(ApiService::class.java)
    }
}

val repositoryModule = module {
    single(named("provideRepositoryManagerTrackingSDK")) {
        RepositoryManagerTracking(get(named("provideApiServiceTrackingSDK")))
    }
}
