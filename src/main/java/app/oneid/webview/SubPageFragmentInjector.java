package app.oneid.webview;

import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment;

/**
 * Static setters that each overwrite one fragment field; field names differ from method names.
 */
public final class SubPageFragmentInjector {
    public static void injectPresenter(SubPageFragment fragment, WebViewComponent2 presenter) {
        fragment.subPageWebViewClientUiComponent = presenter;
    }

    public static void injectNavigator(SubPageFragment fragment, WebViewToolbarComponent navigator) {
        fragment.uiComponent = navigator;
    }
}
