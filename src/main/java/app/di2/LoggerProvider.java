package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import legs.ui.TrackingEvent;

public final class LoggerProvider implements Factory<TrackingEvent> {
  public LoggerProvider() {
  }

  @Override
  public TrackingEvent get() {
    return provideLogger();
  }

  /**
   * Static factory method to invoke provideDirectoryModule(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static TrackingEvent provideLogger() {
    // Despite its name, this returns a TrackingEvent from provideDirectoryModule.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideDirectoryModule());
  }
}
