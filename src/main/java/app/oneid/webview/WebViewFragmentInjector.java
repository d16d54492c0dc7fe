/*
 * Writes the navigator straight into the fragment's field, with no null check.
 */
package app.oneid.webview;

import com.ixlelia.lhgroupapp.webview.fragment.BarcodeScanningStartedCallback;

import app.navigation7.AppNavigator;

public final class WebViewFragmentInjector {

    public static void injectNavigator(BarcodeScanningStartedCallback fragment, AppNavigator navigator) {
        fragment.navigator = navigator;
    }
}
