/*
 * Holds one public, non-final static string that any caller may reassign.
 */
package app.hilt.fragment2;

public final class ClassNameLookup {
    public static String fragmentLookupName = "vh.l";
}
