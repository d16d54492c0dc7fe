/*
 * Exposes a mutable static string naming a fragment class.
 */
package app.config.flags;

public final class ActivityClassNames {
    public static String fragmentClassName = "Xk.f";
}
