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
  private final ApiServiceModule module;
  private final Provider<OkHttpClient> mapperProvider;
  private final Provider<MoshiConverterFactory> converterProvider;
  private final Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider;
  private final Provider<OneIdConfig> sessionStoreProvider;

  public RepositoryFactoryProviderD(ApiServiceModule module, Provider<OkHttpClient> mapperProvider, Provider<MoshiConverterFactory> converterProvider, Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider, Provider<OneIdConfig> sessionStoreProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.converterProvider = converterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public OneIdTokenApi get() {
    return provideRepositoryC(module, mapperProvider.get(), converterProvider.get(), errorHandlerProvider.get(), sessionStoreProvider.get());
  }

  /**
   * Static factory method to invoke provideOneIdTokenService(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static OneIdTokenApi provideRepositoryC(ApiServiceModule module,
      OkHttpClient mapper, MoshiConverterFactory converter,
      ErrorHandlingCallAdapterFactory errorHandler, OneIdConfig sessionStore) {
    // The caller supplies the module; mapper, converter, errorHandler and sessionStore reach
    // provideOneIdTokenService in this order.
    return checkNotNullFromProvides(module.provideOneIdTokenService(mapper, converter, errorHandler, sessionStore));
  }
}
