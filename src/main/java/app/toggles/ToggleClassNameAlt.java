/*
 * Holds the same string as ToggleClassName, but in a separate field.
 */
package app.toggles;

public final class ToggleClassNameAlt {

    public static String className = "Mn.h";
}
