/*
 * Builds DetailViewModel instances for Dagger from an injected Service provider; create() wraps
 * the provider, and get() pulls one Service and hands it to newInstance, which calls the
 * constructor directly.
 */
package vn.zennorex.app.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.zennorex.app.network.Service;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<Service> serviceProvider;

  public DetailViewModel_Factory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DetailViewModel get() {
    // Nothing is cached here, so every call asks the provider again and constructs a fresh view
    // model.
    return newInstance(serviceProvider.get());
  }

  public static DetailViewModel_Factory create(Provider<Service> serviceProvider) {
    return new DetailViewModel_Factory(serviceProvider);
  }

  public static DetailViewModel newInstance(Service service) {
    return new DetailViewModel(service);
  }
}
