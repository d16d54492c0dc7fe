/*
 * Binds the main screen layout, whose root is a CoordinatorLayout, to typed fields for its app
 * bar, two included bars, five ComposeViews, seven container layouts and six text views. bind
 * makes twenty-one lookups in a fixed order, nesting each inside the success of the previous one,
 * and calls the private constructor only when all are non-null. On the first null, i still holds
 * that view's ID, which is resolved to a resource name for the NullPointerException thrown at the
 * end. Both includes are turned into their own nested bindings as soon as they are found.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import resourceids.ViewIds;
import ts.TitleBarBinding;
import ts.ToolbarBinding;
import viewbinding.ItemBinding;
import viewbinding.ViewLookup;

public final class MainScreenBinding implements ItemBinding {

    /**
     * Root passed to bind, cast to CoordinatorLayout only in the final constructor call, so a root
     * of another type is detected only after every child was found.
     */
    private final CoordinatorLayout override;

    public final NonDraggableAppBarLayout appBar;

    /**
     * Nested binding produced by ToolbarBinding.bind from the view at ViewIds.toolbarInclude, not
     * the raw view.
     */
    public final ToolbarBinding toolbarInclude;

    /**
     * Nested binding from TitleBarBinding.bind on the view at ViewIds.headerInclude; bound only
     * once the toolbar include was found and bound.
     */
    public final TitleBarBinding headerInclude;

    /**
     * The five ComposeViews are the fourth to eighth lookups, in the order top, middle, bottom,
     * side, footer, each from the ID with the matching name.
     */
    public final ComposeView composeTop;

    public final ComposeView composeMiddle;

    public final ComposeView composeBottom;

    public final ComposeView composeSide;

    public final ComposeView composeFooter;

    /**
     * linearTop through linearThird are the ninth to fifteenth lookups, in the order the fields
     * are declared, each from the ID of the same name, with scrollMain the only NestedScrollView
     * among them.
     */
    public final LinearLayout linearTop;

    public final ConstraintLayout constraintMain;

    public final NestedScrollView scrollMain;

    /**
     * From ViewIds.constraintSecond, the twelfth lookup, right after scrollMain.
     */
    public final ConstraintLayout constraintSecond;

    public final LinearLayout linearSecond;

    /**
     * From ViewIds.frameMain, the fourteenth lookup.
     */
    public final FrameLayout frameMain;

    public final LinearLayout linearThird;

    /**
     * The six text fields are numbered by position, not by ID: textFirst through textSixth come
     * from ViewIds.textTwo, textThree, textSix, textTen, textTwelve and textThirteen in that
     * order, so textThird reads ViewIds.textSix.
     */
    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    public final TextView textFifth;

    public final TextView textSixth;

    /**
     * Only stores its arguments; null checks live in bind. Many parameters share a type, so
     * swapping two in the call at the end of bind would compile and silently misbind views.
     */
    private MainScreenBinding(CoordinatorLayout rootView,
                              NonDraggableAppBarLayout appBar,
                              ToolbarBinding toolbarInclude,
                              TitleBarBinding headerInclude,
                              ComposeView composeTop,
                              ComposeView composeMiddle,
                              ComposeView composeBottom,
                              ComposeView composeSide,
                              ComposeView composeFooter,
                              LinearLayout linearTop,
                              ConstraintLayout constraintMain,
                              NestedScrollView scrollMain,
                              ConstraintLayout constraintSecond,
                              LinearLayout linearSecond,
                              FrameLayout frameMain,
                              LinearLayout linearThird,
                              TextView textFirst,
                              TextView textSecond,
                              TextView textThird,
                              TextView textFourth,
                              TextView textFifth,
                              TextView textSixth) {
        this.override = rootView;
        this.appBar = appBar;
        this.toolbarInclude = toolbarInclude;
        this.headerInclude = headerInclude;
        this.composeTop = composeTop;
        this.composeMiddle = composeMiddle;
        this.composeBottom = composeBottom;
        this.composeSide = composeSide;
        this.composeFooter = composeFooter;
        this.linearTop = linearTop;
        this.constraintMain = constraintMain;
        this.scrollMain = scrollMain;
        this.constraintSecond = constraintSecond;
        this.linearSecond = linearSecond;
        this.frameMain = frameMain;
        this.linearThird = linearThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }

    /**
     * Returns the root exactly as given to bind.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return this.override;
    }

    /**
     * Each found view is cast to its field type right away, so a view of the wrong class ends in
     * ClassCastException instead of the missing-ID message.
     */
    public static MainScreenBinding bind(View rootView) {
        // i is reassigned just before each lookup and left alone on failure; if, say,
        // ViewIds.frameMain is absent, the fourteenth check fails and the thrown message names
        // frameMain.
        int i = ViewIds.appBar;
        NonDraggableAppBarLayout appBarLayout = (NonDraggableAppBarLayout) ViewLookup.findChildView(rootView, i);
        if (appBarLayout != null) {
            i = ViewIds.toolbarInclude;
            View toolbarView = ViewLookup.findChildView(rootView, i);
            if (toolbarView != null) {
                // Binding the include immediately means an exception from ToolbarBinding.bind
                // propagates before the remaining views are checked.
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                i = ViewIds.headerInclude;
                View titleBarView = ViewLookup.findChildView(rootView, i);
                if (titleBarView != null) {
                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                    i = ViewIds.composeTop;
                    // The local is named composeView but is stored as composeTop.
                    ComposeView composeView = (ComposeView) ViewLookup.findChildView(rootView, i);
                    if (composeView != null) {
                        i = ViewIds.composeMiddle;
                        ComposeView composeMiddle = (ComposeView) ViewLookup.findChildView(rootView, i);
                        if (composeMiddle != null) {
                            i = ViewIds.composeBottom;
                            ComposeView composeBottom = (ComposeView) ViewLookup.findChildView(rootView, i);
                            if (composeBottom != null) {
                                i = ViewIds.composeSide;
                                ComposeView composeSide = (ComposeView) ViewLookup.findChildView(rootView, i);
                                if (composeSide != null) {
                                    i = ViewIds.composeFooter;
                                    ComposeView composeFooter = (ComposeView) ViewLookup.findChildView(rootView, i);
                                    if (composeFooter != null) {
                                        i = ViewIds.linearTop;
                                        LinearLayout linearTop = (LinearLayout) ViewLookup.findChildView(rootView, i);
                                        if (linearTop != null) {
                                            i = ViewIds.constraintMain;
                                            ConstraintLayout constraintMain = (ConstraintLayout) ViewLookup.findChildView(rootView, i);
                                            if (constraintMain != null) {
                                                i = ViewIds.scrollMain;
                                                // The local is named scrollView but is stored as
                                                // scrollMain.
                                                NestedScrollView scrollView = (NestedScrollView) ViewLookup.findChildView(rootView, i);
                                                if (scrollView != null) {
                                                    i = ViewIds.constraintSecond;
                                                    ConstraintLayout constraintSecond = (ConstraintLayout) ViewLookup.findChildView(rootView, i);
                                                    if (constraintSecond != null) {
                                                        i = ViewIds.linearSecond;
                                                        LinearLayout linearSecond = (LinearLayout) ViewLookup.findChildView(rootView, i);
                                                        if (linearSecond != null) {
                                                            i = ViewIds.frameMain;
                                                            FrameLayout frameMain = (FrameLayout) ViewLookup.findChildView(rootView, i);
                                                            if (frameMain != null) {
                                                                i = ViewIds.linearThird;
                                                                LinearLayout linearThird = (LinearLayout) ViewLookup.findChildView(rootView, i);
                                                                if (linearThird != null) {
                                                                    // Text lookups skip IDs: the first text field uses
                                                                    // ViewIds.textTwo, and no textOne ID is looked up.
                                                                    i = ViewIds.textTwo;
                                                                    TextView textFirst = (TextView) ViewLookup.findChildView(rootView, i);
                                                                    if (textFirst != null) {
                                                                        i = ViewIds.textThree;
                                                                        TextView textSecond = (TextView) ViewLookup.findChildView(rootView, i);
                                                                        if (textSecond != null) {
                                                                            i = ViewIds.textSix;
                                                                            TextView textThird = (TextView) ViewLookup.findChildView(rootView, i);
                                                                            if (textThird != null) {
                                                                                i = ViewIds.textTen;
                                                                                TextView textFourth = (TextView) ViewLookup.findChildView(rootView, i);
                                                                                if (textFourth != null) {
                                                                                    i = ViewIds.textTwelve;
                                                                                    TextView textFifth = (TextView) ViewLookup.findChildView(rootView, i);
                                                                                    if (textFifth != null) {
                                                                                        i = ViewIds.textThirteen;
                                                                                        TextView textSixth = (TextView) ViewLookup.findChildView(rootView, i);
                                                                                        if (textSixth != null) {
                                                                                            // Reached only after all twenty-one lookups
                                                                                            // succeeded; the root cast here is the only check
                                                                                            // that the root is a CoordinatorLayout.
                                                                                            return new MainScreenBinding((CoordinatorLayout) rootView,
                                                                                                    appBarLayout, toolbarBinding, titleBarBinding,
                                                                                                    composeView, composeMiddle, composeBottom, composeSide,
                                                                                                    composeFooter, linearTop, constraintMain, scrollView,
                                                                                                    constraintSecond, linearSecond, frameMain, linearThird,
                                                                                                    textFirst, textSecond, textThird, textFourth, textFifth,
                                                                                                    textSixth);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any failed level falls through to here; getResourceName converts the numeric ID in i
        // into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        // Missing views surface as NullPointerException with the ID in the message, so callers
        // must catch that class to handle an incomplete layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
