package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import config.PassengerConfig;

public final class AnalyticsProvider implements Factory<PassengerConfig> {
  public AnalyticsProvider() {
  }

  @Override
  public PassengerConfig get() {
    return provideAnalytics();
  }

  /**
   * Static factory method to invoke provideStatisticsModule(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static PassengerConfig provideAnalytics() {
    // Despite its name, this returns a PassengerConfig from provideStatisticsModule and takes no
    // inputs.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideStatisticsModule());
  }
}
