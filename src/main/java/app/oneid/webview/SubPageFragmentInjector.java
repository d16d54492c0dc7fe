package app.oneid.webview;

import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment;

/**
 * Static setters that each overwrite one fragment field, named after it.
 */
public final class SubPageFragmentInjector {
    public static void injectSubPageWebViewClientUiComponent(SubPageFragment fragment, WebViewComponent2 uiComponent) {
        fragment.subPageWebViewClientUiComponent = uiComponent;
    }

    public static void injectUiComponent(SubPageFragment fragment, WebViewToolbarComponent uiComponent) {
        fragment.uiComponent = uiComponent;
    }
}
