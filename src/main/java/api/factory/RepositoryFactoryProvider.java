package api.factory;

import static Ky.d_2.d;

import Ky.e_2;

import LC.z_2;
import api.session.SessionApi;
import app.session.SessionManager;
import networking.errors.ErrorHandlingCallAdapterFactory;

public final class RepositoryFactoryProvider implements e_2 {
  /**
   * Static factory method to invoke provideSessionApi(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static SessionApi provideRepositoryB(ApiServiceModule module,
      z_2 mapper, zD.a_2 converter,
      ErrorHandlingCallAdapterFactory errorHandler, SessionManager sessionStore) {
    // The caller supplies the module; mapper, converter, errorHandler and sessionStore reach
    // provideSessionApi in this order.
    return d(module.provideSessionApi(mapper, converter, errorHandler, sessionStore));
  }
}
