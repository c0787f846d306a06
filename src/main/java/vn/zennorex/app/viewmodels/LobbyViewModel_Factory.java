/*
 * Supplies LobbyViewModel objects to Dagger: the factory stores only a Service provider, and get()
 * resolves one Service and passes it through the static newInstance path to the constructor.
 */
package vn.zennorex.app.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.zennorex.app.network.Service;

public final class LobbyViewModel_Factory implements Factory<LobbyViewModel> {
  private final Provider<Service> serviceProvider;

  public LobbyViewModel_Factory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LobbyViewModel get() {
    // No instance is kept between calls; each get() builds a new LobbyViewModel.
    return newInstance(serviceProvider.get());
  }

  public static LobbyViewModel_Factory create(Provider<Service> serviceProvider) {
    return new LobbyViewModel_Factory(serviceProvider);
  }

  public static LobbyViewModel newInstance(Service service) {
    return new LobbyViewModel(service);
  }
}
