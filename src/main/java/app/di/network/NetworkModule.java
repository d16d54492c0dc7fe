package app.di.network;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import networking.errors.ServiceUrls;
import wD.x_2;

public final class NetworkModule implements Factory<EJournalService> {
  private final Provider<RetrofitServiceFactory> serviceFactoryProvider;
  private final Provider<x_2.b_2> builderProvider;
  private final Provider<ServiceUrls> configProvider;

  public NetworkModule(Provider<RetrofitServiceFactory> serviceFactoryProvider, Provider<x_2.b_2> builderProvider, Provider<ServiceUrls> configProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.builderProvider = builderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public EJournalService get() {
    return provideNetworkClient(serviceFactoryProvider.get(), builderProvider.get(), configProvider.get());
  }

  /**
   * Static factory method to invoke createEJournalService(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static EJournalService provideNetworkClient(
      RetrofitServiceFactory serviceFactory, x_2.b_2 builder,
      ServiceUrls config) {
    // Despite its name, this returns an EJournalService made by the caller-supplied
    // RetrofitServiceFactory.
    return checkNotNullFromProvides(serviceFactory.createEJournalService(builder, config));
  }
}
