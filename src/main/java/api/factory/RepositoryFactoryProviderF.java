package api.factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import LC.z_2;
import app.auth.token.UdhTokenApi;
import app.session.SessionManager;
import networking.errors.ErrorHandlingCallAdapterFactory;

public final class RepositoryFactoryProviderF implements Factory<UdhTokenApi> {
  private final ApiServiceModule module;
  private final Provider<z_2> mapperProvider;
  private final Provider<zD.a_2> converterProvider;
  private final Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider;
  private final Provider<SessionManager> sessionStoreProvider;

  public RepositoryFactoryProviderF(ApiServiceModule module, Provider<z_2> mapperProvider, Provider<zD.a_2> converterProvider, Provider<ErrorHandlingCallAdapterFactory> errorHandlerProvider, Provider<SessionManager> sessionStoreProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.converterProvider = converterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public UdhTokenApi get() {
    return provideRepositoryE(module, mapperProvider.get(), converterProvider.get(), errorHandlerProvider.get(), sessionStoreProvider.get());
  }

  /**
   * Static factory method to invoke provideUdhTokenApi(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static UdhTokenApi provideRepositoryE(ApiServiceModule module,
      z_2 mapper, zD.a_2 converter,
      ErrorHandlingCallAdapterFactory errorHandler, SessionManager sessionStore) {
    // The caller supplies the module; mapper, converter, errorHandler and sessionStore reach
    // provideUdhTokenApi in this order.
    return checkNotNullFromProvides(module.provideUdhTokenApi(mapper, converter, errorHandler, sessionStore));
  }
}
