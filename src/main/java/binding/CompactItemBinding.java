/*
 * Binds a layout whose root is a LinearLayout to typed references for its app bar, an included
 * toolbar and a ComposeView. bind looks up the three children in that order, wraps the toolbar
 * include in its own ToolbarBinding, and builds the object only once all three are found;
 * otherwise it throws a NullPointerException naming the first missing ID. The constructor is
 * private, so bind is the only way to get an instance.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import resourceids.ViewIds;
import ts.ToolbarBinding;
import viewbinding.ItemBinding;
import viewbinding.ViewLookup;

public final class CompactItemBinding implements ItemBinding {

    /**
     * Root passed to bind and returned by getRoot; bind casts it to LinearLayout, so a root of
     * another type fails with ClassCastException.
     */
    private final LinearLayout override;

    public final NonDraggableAppBarLayout appBar;

    public final ToolbarBinding toolbarInclude;

    public final ComposeView compose;

    private CompactItemBinding(LinearLayout rootView,
            NonDraggableAppBarLayout appBarLayout,
            ToolbarBinding toolbarBinding,
            ComposeView composeView) {
        this.override = rootView;
        this.appBar = appBarLayout;
        this.toolbarInclude = toolbarBinding;
        this.compose = composeView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.override;
    }

    public static CompactItemBinding bind(View rootView) {
        // i always holds the ID being looked up, so when a check fails the code after the nest
        // reports exactly that ID.
        int i = ViewIds.appBar;
        NonDraggableAppBarLayout appBarLayout = (NonDraggableAppBarLayout) ViewLookup.findChildView(rootView, i);
        if (appBarLayout != null) {
            i = ViewIds.toolbarInclude;
            View toolbarView = ViewLookup.findChildView(rootView, i);
            if (toolbarView != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                i = ViewIds.compactCompose;
                ComposeView composeView = (ComposeView) ViewLookup.findChildView(rootView, i);
                if (composeView != null) {
                    return new CompactItemBinding((LinearLayout) rootView, appBarLayout, toolbarBinding,
                            composeView);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
