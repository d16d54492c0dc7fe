/*
 * Feature check whose isEnabled unconditionally returns true.
 */
package app.auth4;

public final class OneIdFeatureFlags {
  public static boolean isEnabled() {
      return true;
  }
}
