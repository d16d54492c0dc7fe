/*
 * Declares the single injection entry point for a BaseWebViewFragment.
 */
package app.oneid.webview;

import com.ixlelia.lhgroupapp.webview.fragment.BaseWebViewFragment;

public interface WebViewComponent {

    void inject(BaseWebViewFragment fragment);
}
