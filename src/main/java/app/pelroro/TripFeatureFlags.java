/*
 * Provides a feature switch whose check always returns true.
 */
package app.pelroro;

public final class TripFeatureFlags {
    public static boolean isFeatureEnabled() {
        return true;
    }
}
