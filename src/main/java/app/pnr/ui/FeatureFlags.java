/*
 * isEnabled() returns true on every call; it reads no state or input.
 */
package app.pnr.ui;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
