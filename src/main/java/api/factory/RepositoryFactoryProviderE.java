package api.factory;

import static Ky.d_2.d;

import Ky.e_2;

import LC.z_2;
import app.session.SessionManager;
import auth.api.TokenExchangeApi;
import networking.errors.ErrorHandlingCallAdapterFactory;

public final class RepositoryFactoryProviderE implements e_2 {
  /**
   * Static factory method to invoke provideTokenExchangeApi(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static TokenExchangeApi provideRepositoryD(ApiServiceModule module,
      z_2 mapper, zD.a_2 converter,
      ErrorHandlingCallAdapterFactory errorHandler, SessionManager sessionStore) {
    // The caller supplies the module; mapper, converter, errorHandler and sessionStore reach
    // provideTokenExchangeApi in this order.
    return d(module.provideTokenExchangeApi(mapper, converter, errorHandler, sessionStore));
  }
}
