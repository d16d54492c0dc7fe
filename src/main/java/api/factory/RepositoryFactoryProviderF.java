package api.factory;

import static Ky.d_2.d;

import Ky.e_2;

import LC.z_2;
import app.auth.token.UdhTokenApi;
import app.session.SessionManager;
import networking.errors.ErrorHandlingCallAdapterFactory;

public final class RepositoryFactoryProviderF implements e_2 {
  /**
   * Static factory method to invoke provideUdhTokenApi(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static UdhTokenApi provideRepositoryE(ApiServiceModule module,
      z_2 mapper, zD.a_2 converter,
      ErrorHandlingCallAdapterFactory errorHandler, SessionManager sessionStore) {
    // The caller supplies the module; mapper, converter, errorHandler and sessionStore reach
    // provideUdhTokenApi in this order.
    return d(module.provideUdhTokenApi(mapper, converter, errorHandler, sessionStore));
  }
}
