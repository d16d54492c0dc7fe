/*
 * Flag holder whose isEnabled() always returns true, without reading any configuration.
 */
package app.hilt.fragment;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
