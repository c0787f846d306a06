/*
 * Injects the application object's DispatchingAndroidInjector field. The injector keeps a
 * provider, and each injectMembers call asks that provider for an instance and passes it to the
 * static setter, which writes it straight into the field.
 */
package vn.zennorex.app.di;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZennoRexApplication_MembersInjector implements MembersInjector<ZennoRexApplication> {
  // The provider is asked only inside injectMembers, not here, so the DispatchingAndroidInjector
  // is resolved when the application is injected rather than when this injector is built.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public ZennoRexApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<ZennoRexApplication> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new ZennoRexApplication_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ZennoRexApplication instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(ZennoRexApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Assigns the field directly from another class, so the field in ZennoRexApplication must not
    // be private. A null argument is stored as given.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
