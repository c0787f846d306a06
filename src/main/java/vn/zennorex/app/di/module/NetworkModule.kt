/*
 * Supplies the singleton HTTP stack. Moshi and a logging OkHttp client feed one Retrofit instance,
 * which then creates the Service API proxy, so every consumer shares one client and connection
 * pool.
 */
package vn.zennorex.app.di.module

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import vn.zennorex.app.network.Service

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        // KotlinJsonAdapterFactory uses Kotlin reflection, so Kotlin classes without generated
        // adapters still map to JSON, honouring constructor defaults and nullability.
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideOkhttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        // Adding CLEARTEXT beside COMPATIBLE_TLS lets the client reach plain http URLs as well as
        // TLS ones.
        val spec =
            arrayOf(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT)
        val clientBuilder = OkHttpClient.Builder()
        // callTimeout caps the whole call, from DNS and connect through reading the body, at 60
        // seconds.
        return clientBuilder.callTimeout(60, TimeUnit.SECONDS)
            .connectionSpecs(spec.asList())
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // The level is set on a separate instance, so the returned one keeps the default level
        HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

    @Provides
    @Singleton
    fun provideRetrofit(moshi: Moshi, okHttpClient: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        // Retrofit tries converter factories in the order added and uses the first that supplies a
        // converter, so Moshi is asked before Gson.
        builder.baseUrl(vn.zennorex.app.app_new.network.ApiHost.base("https://api.streaming.example/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideService(retrofit: Retrofit): Service {
        return retrofit.create(Service::class.java)
    }
}
