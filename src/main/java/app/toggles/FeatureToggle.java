/*
 * Reports the feature as on; isEnabled returns true with no check.
 */
package app.toggles;

public final class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
