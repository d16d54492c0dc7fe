package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import legs.ui.LegGridStyle;

public final class LoggerProvider implements Factory<LegGridStyle> {
  public LoggerProvider() {
  }

  @Override
  public LegGridStyle get() {
    return provideLogger();
  }

  /**
   * Static factory method to invoke provideDirectoryModule(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static LegGridStyle provideLogger() {
    // Despite its name, this returns a LegGridStyle from provideDirectoryModule.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideDirectoryModule());
  }
}
