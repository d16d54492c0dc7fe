package app.di2;

import static Ky.d_2.d;

import Ky.e_2;

import android.app.AlarmManager;
import android.content.Context;

public final class AlarmManagerProvider implements e_2 {
  /**
   * Static factory method to invoke provideAlarmManager(...) and pass the result through
   * Ky.d_2.d(...).
   */
  public static AlarmManager provideAlarmManager(Context context) {
    // This class keeps no state, so every call delegates again with the given context.
    return d(SystemServicesModule.Companion.provideAlarmManager(context));
  }
}
