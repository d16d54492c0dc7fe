package app.di.providers;

import hy.u_2;

import tealium.TealiumSessionIdSync;

public final class ProvideFlowProvider implements Ky.e_2 {

  /**
   * Builds the u_2 value that ProvideSessionProvider takes as its input.
   */
  public static u_2 provideSession(TealiumSessionIdSync sessionIdSync) {
    return Ky.d_2.d(TealiumModule.INSTANCE.provideTealium(sessionIdSync));
  }
}
