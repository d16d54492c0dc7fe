/*
 * Dagger Factory for EJournalService. Each get() takes a RetrofitServiceFactory, a
 * Retrofit.Builder and ServiceUrls from providers, and the static provideNetworkClient passes the
 * builder and URLs to createEJournalService. A null service is turned into a NullPointerException
 * by checkNotNullFromProvides.
 */
package app.di.network;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import networking.errors.ServiceUrls;
import retrofit2.Retrofit;
public final class NetworkModule implements Factory<EJournalService> {
  /**
   * Unlike the module-based factories, the object that builds the service is itself obtained
   * through a Provider.
   */
  private final Provider<RetrofitServiceFactory> serviceFactoryProvider;
  private final Provider<Retrofit.Builder> builderProvider;
  private final Provider<ServiceUrls> configProvider;

  public NetworkModule(Provider<RetrofitServiceFactory> serviceFactoryProvider, Provider<Retrofit.Builder> builderProvider, Provider<ServiceUrls> configProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.builderProvider = builderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public EJournalService get() {
    // All three providers are asked on every call, so a new service may be built each time unless
    // the binding is scoped.
    return provideNetworkClient(serviceFactoryProvider.get(), builderProvider.get(), configProvider.get());
  }

  /**
   * Static factory method to invoke createEJournalService(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static EJournalService provideNetworkClient(
      RetrofitServiceFactory serviceFactory, Retrofit.Builder builder,
      ServiceUrls config) {
    return checkNotNullFromProvides(serviceFactory.createEJournalService(builder, config));
  }
}
