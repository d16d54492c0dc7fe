/*
 * isEnabled() takes no input and always returns true.
 */
package app.rensalix.hilt;

public final class EnabledFlag {
    public static boolean isEnabled() {
        return true;
    }
}
