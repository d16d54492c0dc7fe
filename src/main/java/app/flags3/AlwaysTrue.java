/*
 * Reports a flag that is on unconditionally: isEnabled returns true on every call.
 */
package app.flags3;

public final class AlwaysTrue {

    public static boolean isEnabled() {
        return true;
    }
}
