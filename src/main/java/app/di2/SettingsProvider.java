package app.di2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import app.config2.ConfigSnapshot;

public final class SettingsProvider implements Factory<ConfigSnapshot> {
  public SettingsProvider() {
  }

  @Override
  public ConfigSnapshot get() {
    return provideSettings();
  }

  /**
   * Static factory method to invoke provideGeneralConfig(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static ConfigSnapshot provideSettings() {
    // Despite its name, this returns the ConfigSnapshot from provideGeneralConfig.
    return checkNotNullFromProvides(CoreFactory.INSTANCE.provideGeneralConfig());
  }
}
