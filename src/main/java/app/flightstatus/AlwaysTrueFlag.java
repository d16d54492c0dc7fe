/*
 * Reports a flag that is on unconditionally: isEnabled returns true on every call.
 */
package app.flightstatus;

public final class AlwaysTrueFlag {
    public static boolean isEnabled() {
        return true;
    }
}
