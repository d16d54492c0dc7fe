/*
 * Feature switch fixed on: isEnabled returns true on every call.
 */
package app.flightstatus.inject;

public final class FlightStatusFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
