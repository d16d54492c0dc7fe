/*
 * Holds the same string as WebViewClassName, but in a separate field.
 */
package app.oneid.webview;

public final class WebViewClassNameAlt {

    public static String className = "Mt.w";
}
