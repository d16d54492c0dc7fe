/*
 * Reports the feature as on; isEnabled returns true with no check.
 */
package app.dorvoro;

public final class LorvaToFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
