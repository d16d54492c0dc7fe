package api.factory;

import retrofit2.converter.moshi.MoshiConverterFactory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;
import api.session.SessionApi;
import app.session.SessionManager;
import networking.errors.ErrorHandlingCallAdapterFactory;

public final class RepositoryFactoryProvider implements Factory<SessionApi> {
  private final ApiServiceModule module;
  private final Provider<OkHttpClient> mapperProvider;
  private final Provider<MoshiConverterFactory> converterProvider;
  private final Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider;
  private final Provider<SessionManager> sessionStoreProvider;

  public RepositoryFactoryProvider(ApiServiceModule module, Provider<OkHttpClient> mapperProvider, Provider<MoshiConverterFactory> converterProvider, Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider, Provider<SessionManager> sessionStoreProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.converterProvider = converterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public SessionApi get() {
    return provideRepositoryB(module, mapperProvider.get(), converterProvider.get(), errorHandlerProvider.get(), sessionStoreProvider.get());
  }

  /**
   * Static factory method to invoke provideSessionApi(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static SessionApi provideRepositoryB(ApiServiceModule module,
      OkHttpClient mapper, MoshiConverterFactory converter,
      ErrorHandlingCallAdapterFactory errorHandler, SessionManager sessionStore) {
    // The caller supplies the module; mapper, converter, errorHandler and sessionStore reach
    // provideSessionApi in this order.
    return checkNotNullFromProvides(module.provideSessionApi(mapper, converter, errorHandler, sessionStore));
  }
}
