/*
 * Holds a public, reassignable static key equal in value to UiScreenName.key.
 */
package app.pnr.ui;

public final class UiScreenNameAlt {
    public static String key = "ui.s";
}
