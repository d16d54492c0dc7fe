/*
 * Declares the single injection entry point for a SubPageFragment.
 */
package app.oneid.webview;

import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment;

public interface SubPageComponent {
    void inject(SubPageFragment fragment);
}
