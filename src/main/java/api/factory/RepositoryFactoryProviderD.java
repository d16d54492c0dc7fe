package api.factory;

import static Ky.d_2.d;

import Ky.e_2;

import LC.z_2;
import app.auth.token.OneIdTokenApi;
import app.session.SessionManager;
import networking.errors.ErrorHandlingCallAdapterFactory;

public final class RepositoryFactoryProviderD implements e_2 {
  /**
   * Static factory method to invoke provideOneIdTokenApi(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static OneIdTokenApi provideRepositoryC(ApiServiceModule module,
      z_2 mapper, zD.a_2 converter,
      ErrorHandlingCallAdapterFactory errorHandler, SessionManager sessionStore) {
    // The caller supplies the module; mapper, converter, errorHandler and sessionStore reach
    // provideOneIdTokenApi in this order.
    return d(module.provideOneIdTokenApi(mapper, converter, errorHandler, sessionStore));
  }
}
