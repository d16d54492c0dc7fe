package app.di.providers;

import app.analytics.TealiumSession;

import hy.u_2;

public final class ProvideSessionProvider implements Ky.e_2 {

  /**
   * Delegates to the shared TealiumModule instance and passes the result through Ky.d_2.d.
   */
  public static TealiumSession provideSession(u_2 tealium) {
    return Ky.d_2.d(TealiumModule.INSTANCE.provideTealiumSession(tealium));
  }
}
