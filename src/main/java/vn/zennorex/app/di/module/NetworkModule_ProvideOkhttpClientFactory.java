/*
 * Provides the OkHttpClient binding. get() takes an HttpLoggingInterceptor from its provider and
 * passes it, with the held NetworkModule, to the static provideOkhttpClient. That helper calls the
 * module's own method and rejects a null result. The static helper can also be called directly
 * when an interceptor is already in hand.
 */
package vn.zennorex.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideOkhttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The factory caches nothing, so every get() asks the provider again and builds a new client
    // through the module.
    return provideOkhttpClient(module, httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkhttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvideOkhttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null client is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient(httpLoggingInterceptor));
  }
}
