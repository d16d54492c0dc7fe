/*
 * Provides one feature switch whose check always returns true.
 */
package app.config.flags;

public final class FeatureFlags {
    public static boolean isFeatureEnabled() {
        return true;
    }
}
