/*
 * Dagger Factory for UdhTokenApi. On each get() it collects an OkHttpClient,
 * MoshiConverterFactory, ErrorHandlingCallAdapterFactory and OneIdConfig from providers and calls
 * provideUdhTokenService, which delegates to ApiServiceModule.provideUdhTokenService. A null from
 * the module is turned into a NullPointerException by checkNotNullFromProvides. The result is
 * returned directly and not stored.
 */
package api.factory;

import retrofit2.converter.moshi.MoshiConverterFactory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;
import app.auth.token.UdhTokenApi;
import app.session.OneIdConfig;
import networking.errors.ErrorHandlingCallAdapterFactory;

public final class RepositoryFactoryProviderF implements Factory<UdhTokenApi> {
  /**
   * Held directly, so the module object chosen at construction is reused for every UdhTokenApi
   * built.
   */
  private final ApiServiceModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<MoshiConverterFactory> converterProvider;
  private final Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider;
  private final Provider<OneIdConfig> oneIdConfigProvider;

  public RepositoryFactoryProviderF(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<MoshiConverterFactory> converterProvider, Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider, Provider<OneIdConfig> oneIdConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterProvider = converterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.oneIdConfigProvider = oneIdConfigProvider;
  }

  @Override
  public UdhTokenApi get() {
    // Dependencies are fetched at call time, not at construction, so building this factory does
    // not build the client or config.
    return provideUdhTokenService(module, okHttpClientProvider.get(), converterProvider.get(), errorHandlerProvider.get(), oneIdConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideUdhTokenService(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static UdhTokenApi provideUdhTokenService(ApiServiceModule module,
      OkHttpClient okHttpClient, MoshiConverterFactory converter,
      ErrorHandlingCallAdapterFactory errorHandler, OneIdConfig oneIdConfig) {
    // The caller supplies the module; okHttpClient, converter, errorHandler and oneIdConfig reach
    // provideUdhTokenService in this order.
    return checkNotNullFromProvides(module.provideUdhTokenService(okHttpClient, converter, errorHandler, oneIdConfig));
  }
}
