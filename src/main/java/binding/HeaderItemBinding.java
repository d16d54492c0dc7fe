/*
 * Binds a LinearLayout-rooted header layout to its icon, title, subtitle, a ComposeView and an
 * inner ConstraintLayout. bind looks the five views up in that order, each only after the previous
 * one was found, and builds the object only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resourceids.ViewIds;
import viewbinding.ItemBinding;
import viewbinding.ViewLookup;

public final class HeaderItemBinding implements ItemBinding {

    /**
     * Root given to bind and returned by getRoot; bind casts it to LinearLayout only after all
     * five lookups pass.
     */
    private final LinearLayout override;

    public final AppCompatImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ComposeView compose;

    public final ConstraintLayout constraintContent;

    /**
     * Parameter names are generic, so the argument order in bind (icon, title, subtitle, compose,
     * content) is what decides which field each view lands in.
     */
    private HeaderItemBinding(LinearLayout rootView, AppCompatImageView imageView,
            TextView textView, TextView textView2, ComposeView composeView,
            ConstraintLayout constraintLayout) {
        this.override = rootView;
        this.icon = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.compose = composeView;
        this.constraintContent = constraintLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.override;
    }

    public static HeaderItemBinding bind(View rootView) {
        // i tracks the ID of the current lookup; when one returns null, control falls past the
        // nest and the message names i. Example: a layout lacking ViewIds.headerCompose fails with
        // that ID after icon, title and subtitle were found.
        int i = ViewIds.headerIcon;
        AppCompatImageView imageView = (AppCompatImageView) ViewLookup.findChildView(rootView, i);
        if (imageView != null) {
            i = ViewIds.headerTitle;
            TextView titleText = (TextView) ViewLookup.findChildView(rootView, i);
            if (titleText != null) {
                i = ViewIds.headerSubtitle;
                TextView subtitleText = (TextView) ViewLookup.findChildView(rootView, i);
                if (subtitleText != null) {
                    i = ViewIds.headerCompose;
                    ComposeView compose = (ComposeView) ViewLookup.findChildView(rootView, i);
                    if (compose != null) {
                        i = ViewIds.headerContent;
                        ConstraintLayout constraintContent = (ConstraintLayout) ViewLookup.findChildView(rootView, i);
                        if (constraintContent != null) {
                            return new HeaderItemBinding((LinearLayout) rootView, imageView, titleText, subtitleText,
                                    compose, constraintContent);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
