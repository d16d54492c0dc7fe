/*
 * Supplies the FirebasePerformance instance from FirebasePerformanceProvider, checked with
 * checkNotNull before it is returned.
 */
package modules;

import daggercore.ModuleMarker;
import daggercore.Preconditions;

import performance.FirebasePerformance;

public final class ServiceProviderModule implements ModuleMarker {
public static FirebasePerformance provideService() {
  return Preconditions.checkNotNull(FirebasePerformanceProvider.getFirebasePerformance());
}
}
