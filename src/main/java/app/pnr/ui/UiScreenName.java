/*
 * Holds a public, non-final static String key any code may reassign.
 */
package app.pnr.ui;

public final class UiScreenName {
    public static String key = "ui.s";
}
