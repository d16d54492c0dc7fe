package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import legs.ui.TrackingEvent;

public final class LoggerProvider implements e_2 {
  /**
   * Static factory method to invoke provideDirectoryModule(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static TrackingEvent provideLogger() {
    // Despite its name, this returns a TrackingEvent from provideDirectoryModule.
    return d(CoreFactory.provideDirectoryModule());
  }
}
