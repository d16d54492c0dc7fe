/*
 * isEnabled() takes no input and always returns true.
 */
package app.hilt.fragment2;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
