package api.factory;

import retrofit2.converter.moshi.MoshiConverterFactory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;
import app.session.OneIdConfig;
import auth.api.TokenExchangeApi;
import networking.errors.ErrorHandlingCallAdapterFactory;

public final class RepositoryFactoryProviderE implements Factory<TokenExchangeApi> {
  private final ApiServiceModule module;
  private final Provider<OkHttpClient> mapperProvider;
  private final Provider<MoshiConverterFactory> converterProvider;
  private final Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider;
  private final Provider<OneIdConfig> sessionStoreProvider;

  public RepositoryFactoryProviderE(ApiServiceModule module, Provider<OkHttpClient> mapperProvider, Provider<MoshiConverterFactory> converterProvider, Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider, Provider<OneIdConfig> sessionStoreProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.converterProvider = converterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public TokenExchangeApi get() {
    return provideRepositoryD(module, mapperProvider.get(), converterProvider.get(), errorHandlerProvider.get(), sessionStoreProvider.get());
  }

  /**
   * Static factory method to invoke provideTokenExchangeService(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static TokenExchangeApi provideRepositoryD(ApiServiceModule module,
      OkHttpClient mapper, MoshiConverterFactory converter,
      ErrorHandlingCallAdapterFactory errorHandler, OneIdConfig sessionStore) {
    // The caller supplies the module; mapper, converter, errorHandler and sessionStore reach
    // provideTokenExchangeService in this order.
    return checkNotNullFromProvides(module.provideTokenExchangeService(mapper, converter, errorHandler, sessionStore));
  }
}
