package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import com.google.firebase.remoteconfig.a_2;

public final class RemoteConfigProvider implements e_2 {
  /**
   * Static factory method to invoke provideRemoteConfig(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static a_2 provideRemoteConfig() {
    // Takes no inputs; each call delegates to CoreFactory again.
    return d(CoreFactory.provideRemoteConfig());
  }
}
