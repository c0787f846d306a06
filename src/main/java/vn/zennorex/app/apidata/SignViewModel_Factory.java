/*
 * A Dagger factory that builds a SignViewModel from a Service provider; create wraps the provider,
 * and newInstance lets a caller pass a Service directly.
 */
package vn.zennorex.app.apidata;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.zennorex.app.network.Service;

public final class SignViewModel_Factory implements Factory<SignViewModel> {
  private final Provider<Service> serviceProvider;

  public SignViewModel_Factory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SignViewModel get() {
    // The provider is asked on every call, so each get returns a new SignViewModel.
    return newInstance(serviceProvider.get());
  }

  public static SignViewModel_Factory create(Provider<Service> serviceProvider) {
    return new SignViewModel_Factory(serviceProvider);
  }

  public static SignViewModel newInstance(Service service) {
    return new SignViewModel(service);
  }
}
