package api.factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import LC.z_2;
import api.session.SessionApi;
import app.session.SessionManager;
import networking.errors.ErrorHandlingCallAdapterFactory;

public final class RepositoryFactoryProvider implements Factory<SessionApi> {
  private final ApiServiceModule module;
  private final Provider<z_2> mapperProvider;
  private final Provider<zD.a_2> converterProvider;
  private final Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider;
  private final Provider<SessionManager> sessionStoreProvider;

  public RepositoryFactoryProvider(ApiServiceModule module, Provider<z_2> mapperProvider, Provider<zD.a_2> converterProvider, Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider, Provider<SessionManager> sessionStoreProvider) {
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
      z_2 mapper, zD.a_2 converter,
      ErrorHandlingCallAdapterFactory errorHandler, SessionManager sessionStore) {
    // The caller supplies the module; mapper, converter, errorHandler and sessionStore reach
    // provideSessionApi in this order.
    return checkNotNullFromProvides(module.provideSessionApi(mapper, converter, errorHandler, sessionStore));
  }
}
