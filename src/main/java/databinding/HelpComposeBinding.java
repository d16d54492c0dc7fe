/*
 * Binding for a LinearLayout root that holds an included layout and a ComposeView. bind looks up
 * both children by ID, binds the included one through IncludedLayoutBinding and returns them
 * together. getRoot hands back the root that was passed in.
 */
package databinding;

import viewbinding.ItemBinding;
import viewbinding.ViewBindings;

import flightstatus.ViewIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import layoutbinding.IncludedLayoutBinding;

public final class HelpComposeBinding implements ItemBinding {
    private final LinearLayout rootView;
    public final IncludedLayoutBinding innerBinding;
    public final ComposeView composeView;

    private HelpComposeBinding(LinearLayout rootView, IncludedLayoutBinding innerBinding, ComposeView composeView) {
        this.rootView = rootView;
        this.innerBinding = innerBinding;
        this.composeView = composeView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HelpComposeBinding bind(View rootView) {

        // id always holds the ID being searched for, so the exception below names the first child
        // that was not found.
        int id = ViewIds.includedLayout;
        View includedView = ViewBindings.findChildViewById(rootView, id);
        if (includedView != null) {
            IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);
            id = ViewIds.composeView;
            // Searched only after the included layout is found. If this lookup fails, id now
            // points at ViewIds.composeView.
            ComposeView composeView = (ComposeView)ViewBindings.findChildViewById(rootView, id);
            if (composeView != null) {
                // The root is cast without a check, so a root that is not a LinearLayout throws
                // ClassCastException here.
                return new HelpComposeBinding((LinearLayout)rootView, includedBinding, composeView);
            }
        }

        // Example: with no included layout present, the ComposeView is never searched and the
        // message gives the resource name of ViewIds.includedLayout.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
