/*
 * Reports a flag that is on unconditionally: isEnabled returns true on every call.
 */
package app.moremenu.inject;

public final class AlwaysTrueMoreMenu {
    public static boolean isEnabled() {
        return true;
    }
}
