/*
 * Holds one public, non-final static string equal to ClassNameLookup's value.
 */
package app.hilt.fragment2;

public final class ClassNames {
    public static String fragmentClassName = "vh.l";
}
