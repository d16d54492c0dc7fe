/*
 * Holds one mutable public static tag string that any code may reassign.
 */
package app.flags3;

public final class LookupTags {

    public static String tag = "Zc.l";
}
