package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityManagerProvider implements e_2 {
  /**
   * Static factory method to invoke provideConnectivityManager(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static ConnectivityManager provideConnectivityManager(Context context) {
    // No state is kept here, so each call delegates again with this context.
    return d(SystemServicesModule.Companion.provideConnectivityManager(context));
  }
}
