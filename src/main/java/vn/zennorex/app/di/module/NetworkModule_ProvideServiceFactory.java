/*
 * Dagger's factory for Service: it holds the NetworkModule and a Retrofit provider. Each get()
 * first fetches a Retrofit from that provider, then passes it to the module's provideService.
 */
package vn.zennorex.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vn.zennorex.app.network.Service;

public final class NetworkModule_ProvideServiceFactory implements Factory<Service> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Service get() {
    // Retrofit is resolved only when a Service is requested, not when the factory is constructed.
    return provideService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideServiceFactory(module, retrofitProvider);
  }

  public static Service provideService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.provideService(retrofit));
  }
}
