/*
 * Dagger Factory for OneIdTokenApi, built the same way as the OneIdApi factory. get() fetches an
 * OkHttpClient, MoshiConverterFactory, ErrorHandlingCallAdapterFactory and OneIdConfig, and the
 * static provideOneIdTokenService hands them to ApiServiceModule.provideOneIdTokenService. A null
 * result is rejected by checkNotNullFromProvides with a NullPointerException, and this class keeps
 * no built instance between calls.
 */
package api.factory;

import retrofit2.converter.moshi.MoshiConverterFactory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;
import app.auth.token.OneIdTokenApi;
import app.session.OneIdConfig;
import networking.errors.ErrorHandlingCallAdapterFactory;

public final class RepositoryFactoryProviderD implements Factory<OneIdTokenApi> {
  /**
   * The module is fixed at construction; only the four dependencies below are resolved through
   * providers on each get().
   */
  private final ApiServiceModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<MoshiConverterFactory> converterProvider;
  private final Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider;
  private final Provider<OneIdConfig> oneIdConfigProvider;

  public RepositoryFactoryProviderD(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<MoshiConverterFactory> converterProvider, Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider, Provider<OneIdConfig> oneIdConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterProvider = converterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.oneIdConfigProvider = oneIdConfigProvider;
  }

  @Override
  public OneIdTokenApi get() {
    // Keeping the construction in a public static method lets the same path run with arguments
    // supplied directly, without Provider wrappers.
    return provideOneIdTokenService(module, okHttpClientProvider.get(), converterProvider.get(), errorHandlerProvider.get(), oneIdConfigProvider.get());
  }

  /**
   * Static factory method to invoke provideOneIdTokenService(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static OneIdTokenApi provideOneIdTokenService(ApiServiceModule module,
      OkHttpClient okHttpClient, MoshiConverterFactory converter,
      ErrorHandlingCallAdapterFactory errorHandler, OneIdConfig oneIdConfig) {
    // The caller supplies the module; okHttpClient, converter, errorHandler and oneIdConfig reach
    // provideOneIdTokenService in this order.
    return checkNotNullFromProvides(module.provideOneIdTokenService(okHttpClient, converter, errorHandler, oneIdConfig));
  }
}
