/*
 * Reports a feature switch that isEnabled answers with true, keeping no state.
 */
package app.dialog.state;

public final class FeatureFlags
{
    public static boolean isEnabled() {
        return true;
    }
}
