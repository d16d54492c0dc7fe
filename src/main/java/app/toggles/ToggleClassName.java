/*
 * Holds one class-name string in a public, reassignable static field.
 */
package app.toggles;

public final class ToggleClassName {

    public static String className = "Mn.h";
}
