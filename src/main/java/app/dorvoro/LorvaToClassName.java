/*
 * Holds one class-name string in a public, reassignable static field.
 */
package app.dorvoro;

public final class LorvaToClassName {

    public static String className = "Mo.k0";
}
