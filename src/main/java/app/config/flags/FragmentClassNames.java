/*
 * Holds a mutable static fragment class-name string for this package.
 */
package app.config.flags;

public final class FragmentClassNames {
    public static String fragmentClassName = "Xk.f";
}
