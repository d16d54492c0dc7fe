/*
 * Holds one mutable public static tag string that any code may reassign.
 */
package app.moremenu.inject;

public final class MoreMenuTags {

    public static String tag = "Zi.i";
}
