/*
 * Dagger Factory for OneIdApi. Each get() pulls an OkHttpClient, MoshiConverterFactory,
 * ErrorHandlingCallAdapterFactory and OneIdConfig from their providers and passes them, with the
 * held ApiServiceModule, to the static provideOneIdService. That method hands them to the module
 * and runs the result through checkNotNullFromProvides, so a null from the module surfaces as a
 * NullPointerException. No instance is kept between calls.
 */
package api.factory;

import retrofit2.converter.moshi.MoshiConverterFactory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;
import oneid.api.OneIdApi;
import app.session.OneIdConfig;
import networking.errors.ErrorHandlingCallAdapterFactory;

public final class RepositoryFactoryProvider implements Factory<OneIdApi> {
  /**
   * Held as a plain instance rather than a Provider, so every get() uses the same
   * ApiServiceModule.
   */
  private final ApiServiceModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<MoshiConverterFactory> converterProvider;
  private final Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider;
  private final Provider<OneIdConfig> oneIdConfigProvider;

  public RepositoryFactoryProvider(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<MoshiConverterFactory> converterProvider, Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider, Provider<OneIdConfig> oneIdConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterProvider = converterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.oneIdConfigProvider = oneIdConfigProvider;
  }

  @Override
  public OneIdApi get() {
    // All four providers are queried again on each call, so whether the client or config is shared
    // between calls depends on how those providers are scoped.
    return provideOneIdService(module, okHttpClientProvider.get(), converterProvider.get(), errorHandlerProvider.get(), oneIdConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideOneIdService(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static OneIdApi provideOneIdService(ApiServiceModule module,
      OkHttpClient okHttpClient, MoshiConverterFactory converter,
      ErrorHandlingCallAdapterFactory errorHandler, OneIdConfig oneIdConfig) {
    // The caller supplies the module; okHttpClient, converter, errorHandler and oneIdConfig reach
    // provideOneIdService in this order.
    return checkNotNullFromProvides(module.provideOneIdService(okHttpClient, converter, errorHandler, oneIdConfig));
  }
}
