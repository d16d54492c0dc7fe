package app.di.providers;

import app.tracking5.AnalyticsTracker;

import tealium.TealiumEventTracker;

public final class ProvideSearchProvider implements Ky.e_2 {

  /**
   * Passes the provider itself to TealiumModule rather than a resolved tracker.
   */
  public static AnalyticsTracker provideSession(rA.a_2<TealiumEventTracker> trackerProvider) {
    return Ky.d_2.d(TealiumModule.INSTANCE.provideAnalyticsTracker(trackerProvider));
  }
}
