/*
 * Feature check whose isEnabled unconditionally returns true.
 */
package app.help;

public final class FeatureToggle {
  public static boolean isEnabled() {
      return true;
  }
}
