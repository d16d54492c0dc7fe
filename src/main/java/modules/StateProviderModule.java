/*
 * Each call to provideState creates a new FrameRateMonitor rather than reusing one.
 */
package modules;

import daggercore.ModuleMarker;

public final class StateProviderModule implements ModuleMarker {
public static FrameRateMonitor provideState() {
  return new FrameRateMonitor();
}
}
