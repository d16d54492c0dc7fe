package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import app.passenger.PassengerConfig;

public final class AnalyticsProvider implements e_2 {
  /**
   * Static factory method to invoke provideStatisticsModule(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static PassengerConfig provideAnalytics() {
    // Despite its name, this returns a PassengerConfig from provideStatisticsModule and takes no
    // inputs.
    return d(CoreFactory.provideStatisticsModule());
  }
}
