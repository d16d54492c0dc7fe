/*
 * Dagger Factory for AlarmManager: get() passes the provided Context to
 * SystemServicesModule.Companion.getAlarmManager and returns the result.
 */
package app.di2;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import android.app.AlarmManager;
import android.content.Context;

public final class AlarmManagerProvider implements Factory<AlarmManager> {
  private final Provider<Context> contextProvider;

  public AlarmManagerProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    // The Context is fetched on each call, not stored at construction.
    return provideAlarmManager(contextProvider.get());
  }

  /**
   * Static factory method to invoke provideAlarmManager(...) and pass the result through
   * Preconditions.checkNotNullFromProvides(...).
   */
  public static AlarmManager provideAlarmManager(Context context) {
    // A null AlarmManager is rejected here with a NullPointerException rather than injected.
    return checkNotNullFromProvides(SystemServicesModule.Companion.getAlarmManager(context));
  }
}
