/*
 * Reports the feature as on; isEnabled returns true with no check.
 */
package app.oneid.webview;

public final class WebViewFeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
