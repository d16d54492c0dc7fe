/*
 * Holds one class-name string in a public, reassignable static field.
 */
package app.oneid.webview;

public final class WebViewClassName {

    public static String className = "Mt.w";
}
