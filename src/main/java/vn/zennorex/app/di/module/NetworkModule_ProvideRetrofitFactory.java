/*
 * Provides the Retrofit binding. get() resolves a Moshi instance and an OkHttpClient from their
 * providers and passes both, with the held NetworkModule, to the static provideRetrofit. That
 * helper delegates to the module method and rejects a null result. create() and the constructor
 * only store the three references.
 */
package vn.zennorex.app.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so Moshi is resolved before the client. Neither this
    // factory nor get() keeps the result, so each call asks both providers and the module again.
    return provideRetrofit(module, moshiProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, moshiProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Moshi moshi,
      OkHttpClient okHttpClient) {
    // When the module returns null, checkNotNullFromProvides throws a NullPointerException here,
    // so consumers of the Retrofit binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(moshi, okHttpClient));
  }
}
