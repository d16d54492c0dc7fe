/*
 * Holds one public, non-final static class-name string that any code may reassign.
 */
package app.hilt.fragment;

public final class HiltFragmentKeys {
    public static String className = "L8.o";
}
