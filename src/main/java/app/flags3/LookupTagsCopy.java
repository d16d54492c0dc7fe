/*
 * Holds the same tag text as LookupTags, but in a separate field, so reassigning one leaves the
 * other unchanged.
 */
package app.flags3;

public final class LookupTagsCopy {

    public static String tag = "Zc.l";
}
