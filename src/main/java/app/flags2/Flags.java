/*
 * Feature switch whose isEnabled always returns the constant true.
 */
package app.flags2;

public final class Flags {

    public static boolean isEnabled() {
        return true;
    }
}
