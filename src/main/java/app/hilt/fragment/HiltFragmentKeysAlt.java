/*
 * Holds the same class-name string as HiltFragmentKeys, in its own mutable static field.
 */
package app.hilt.fragment;

public final class HiltFragmentKeysAlt {
    public static String className = "L8.o";
}
