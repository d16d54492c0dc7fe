/*
 * Supplies a ValueSource: get() fetches a ConfigSnapshot and passes it to the static
 * FlavorSelector.createFlavor, so no module instance is held.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import app.config2.ConfigSnapshot;

import app.values.ValueSource;

public final class ResultProvider implements Factory<ValueSource> {
  private final Provider<ConfigSnapshot> configSnapshotProvider;

  public ResultProvider(Provider<ConfigSnapshot> configSnapshotProvider) {
    this.configSnapshotProvider = configSnapshotProvider;
  }

  @Override
  public ValueSource get() {
    return provideResult(configSnapshotProvider.get());
  }

    public static ValueSource provideResult(ConfigSnapshot configSnapshot) {
        // A null ValueSource raises NullPointerException here instead of reaching injection
        // targets.
        return Preconditions.checkNotNullFromProvides(FlavorSelector.createFlavor(configSnapshot));
    }
}
