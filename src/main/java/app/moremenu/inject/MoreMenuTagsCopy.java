/*
 * Holds the same tag text as MoreMenuTags, but in a separate field, so reassigning one leaves the
 * other unchanged.
 */
package app.moremenu.inject;

public final class MoreMenuTagsCopy {

    public static String tag = "Zi.i";
}
