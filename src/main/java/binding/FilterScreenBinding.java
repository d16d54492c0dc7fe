/*
 * Binds a screen layout whose root is a CoordinatorLayout to typed fields for its app bar, title,
 * six check boxes, two included bars, three ComposeViews, several containers, an image and nine
 * text views. bind runs twenty-six lookups in a fixed order, each nested inside the success of the
 * previous one, and builds the binding only when every one is non-null. The first null drops out
 * of the nest with i still set to that view's ID, which is turned into a resource name for the
 * NullPointerException message. Instances are made only through bind and their fields are final.
 */
package binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;

import resourceids.ViewIds;
import ts.TitleBarBinding;
import ts.ToolbarBinding;
import viewbinding.ItemBinding;
import viewbinding.ViewLookup;

public final class FilterScreenBinding implements ItemBinding {

    /**
     * Root view passed to bind and returned by getRoot; the same object is also stored in
     * coordinatorInner.
     */
    private final CoordinatorLayout override;

    /**
     * First lookup in bind, from ViewIds.appBar; a layout without it fails before anything else is
     * checked.
     */
    public final NonDraggableAppBarLayout appBar;

    /**
     * Bound from ViewIds.titleText, the second lookup.
     */
    public final TextView titleText;

    /**
     * The six check boxes come from the checkBoxFirst through checkBoxSixth IDs, looked up in that
     * order as the third to eighth lookups; the first absent one is the ID reported.
     */
    public final CheckBox checkBoxFirst;

    public final CheckBox checkBoxSecond;

    public final CheckBox checkBoxThird;

    public final CheckBox checkBoxFourth;

    public final CheckBox checkBoxFifth;

    public final CheckBox checkBoxSixth;

    /**
     * Holds a nested binding, not the raw view: bind passes the view found at
     * ViewIds.toolbarInclude to ToolbarBinding.bind and stores the result.
     */
    public final ToolbarBinding toolbarInclude;

    /**
     * Nested binding made by TitleBarBinding.bind from the view at ViewIds.headerInclude, looked
     * up only after the toolbar include was found and bound.
     */
    public final TitleBarBinding headerInclude;

    /**
     * Field names do not follow the ID names here: composeTop comes from ViewIds.composeSide,
     * composeMiddle from ViewIds.composeExtra and composeBottom from ViewIds.composeEnd.
     */
    public final ComposeView composeTop;

    public final ComposeView composeMiddle;

    public final ComposeView composeBottom;

    /**
     * Not looked up: bind fills it by casting the root itself, so it is the same object as
     * getRoot() and needs no ID in the layout.
     */
    public final CoordinatorLayout coordinatorInner;

    /**
     * From ViewIds.constraintMain, looked up right after the three ComposeViews.
     */
    public final ConstraintLayout constraintContent;

    /**
     * From ViewIds.scrollMain, checked after constraintContent and before frameContent, which
     * comes from ViewIds.frameMain.
     */
    public final NestedScrollView scrollContent;

    public final FrameLayout frameContent;

    /**
     * From ViewIds.shapeableImage, the last lookup before the nine text views.
     */
    public final ShapeableImageView imageView;

    /**
     * The nine text fields are numbered by position, not by ID: textOne uses ViewIds.textOne, but
     * textTwo through textNine take ViewIds.textFour through ViewIds.textEleven in order, so
     * textFive reads ViewIds.textSeven. Changing one mapping means editing both the lookup and the
     * constructor argument order.
     */
    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final TextView textSeven;

    public final TextView textEight;

    public final TextView textNine;

    /**
     * Only assigns its arguments; all null checks happen in bind. Many parameters share a type, so
     * the parameter order must match the argument order in the single call at the end of bind, and
     * a swap there would compile and silently misbind views.
     */
    private FilterScreenBinding(CoordinatorLayout rootView,
                                NonDraggableAppBarLayout appBar,
                                TextView titleText,
                                CheckBox checkBoxFirst,
                                CheckBox checkBoxSecond,
                                CheckBox checkBoxThird,
                                CheckBox checkBoxFourth,
                                CheckBox checkBoxFifth,
                                CheckBox checkBoxSixth,
                                ToolbarBinding toolbarInclude,
                                TitleBarBinding headerInclude,
                                ComposeView composeTop,
                                ComposeView composeMiddle,
                                ComposeView composeBottom,
                                CoordinatorLayout coordinatorInner,
                                ConstraintLayout constraintContent,
                                NestedScrollView scrollContent,
                                FrameLayout frameContent,
                                ShapeableImageView imageView,
                                TextView textOne,
                                TextView textTwo,
                                TextView textThree,
                                TextView textFour,
                                TextView textFive,
                                TextView textSix,
                                TextView textSeven,
                                TextView textEight,
                                TextView textNine) {
        this.override = rootView;
        this.appBar = appBar;
        this.titleText = titleText;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.checkBoxFourth = checkBoxFourth;
        this.checkBoxFifth = checkBoxFifth;
        this.checkBoxSixth = checkBoxSixth;
        this.toolbarInclude = toolbarInclude;
        this.headerInclude = headerInclude;
        this.composeTop = composeTop;
        this.composeMiddle = composeMiddle;
        this.composeBottom = composeBottom;
        this.coordinatorInner = coordinatorInner;
        this.constraintContent = constraintContent;
        this.scrollContent = scrollContent;
        this.frameContent = frameContent;
        this.imageView = imageView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
    }

    /**
     * Returns the root given to bind, as the CoordinatorLayout it was cast to there.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return this.override;
    }

    /**
     * Needs a root that is a CoordinatorLayout; any other type throws ClassCastException at the
     * coordinatorInner cast, which runs only after the first thirteen lookups succeed. Each found
     * child is also cast to its field type, so a view of the wrong class fails with
     * ClassCastException rather than the missing-ID message.
     */
    public static FilterScreenBinding bind(View rootView) {
        // i is overwritten before every lookup and never after a failure, so after the nest it
        // names the view that was null. Example: if the layout has every view except
        // ViewIds.scrollMain, control reaches the end with i equal to ViewIds.scrollMain and the
        // message ends with that resource name.
        int i = ViewIds.appBar;
        NonDraggableAppBarLayout appBarLayout = (NonDraggableAppBarLayout) ViewLookup.findChildView(rootView, i);
        if (appBarLayout != null) {
            i = ViewIds.titleText;
            TextView titleTextView = (TextView) ViewLookup.findChildView(rootView, i);
            if (titleTextView != null) {
                i = ViewIds.checkBoxFirst;
                // Each check box is cast as soon as it is found, and the six are checked strictly
                // from first to sixth.
                CheckBox checkBoxFirst = (CheckBox) ViewLookup.findChildView(rootView, i);
                if (checkBoxFirst != null) {
                    i = ViewIds.checkBoxSecond;
                    CheckBox checkBoxSecond = (CheckBox) ViewLookup.findChildView(rootView, i);
                    if (checkBoxSecond != null) {
                        i = ViewIds.checkBoxThird;
                        CheckBox checkBoxThird = (CheckBox) ViewLookup.findChildView(rootView, i);
                        if (checkBoxThird != null) {
                            i = ViewIds.checkBoxFourth;
                            CheckBox checkBoxFourth = (CheckBox) ViewLookup.findChildView(rootView, i);
                            if (checkBoxFourth != null) {
                                i = ViewIds.checkBoxFifth;
                                CheckBox checkBoxFifth = (CheckBox) ViewLookup.findChildView(rootView, i);
                                if (checkBoxFifth != null) {
                                    i = ViewIds.checkBoxSixth;
                                    CheckBox checkBoxSixth = (CheckBox) ViewLookup.findChildView(rootView, i);
                                    if (checkBoxSixth != null) {
                                        i = ViewIds.toolbarInclude;
                                        View toolbarView = ViewLookup.findChildView(rootView, i);
                                        if (toolbarView != null) {
                                            // The include is bound as soon as it is found, before
                                            // the remaining views are checked, so any exception
                                            // from ToolbarBinding.bind propagates unchanged
                                            // instead of this method's message.
                                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                            i = ViewIds.headerInclude;
                                            View titleBarView = ViewLookup.findChildView(rootView, i);
                                            if (titleBarView != null) {
                                                // Same pattern for the header include: the found
                                                // view is handed to TitleBarBinding.bind and only
                                                // the nested binding is kept.
                                                TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                                                i = ViewIds.composeSide;
                                                ComposeView composeTop = (ComposeView) ViewLookup.findChildView(rootView, i);
                                                if (composeTop != null) {
                                                    i = ViewIds.composeExtra;
                                                    ComposeView composeMiddle = (ComposeView) ViewLookup.findChildView(rootView, i);
                                                    if (composeMiddle != null) {
                                                        i = ViewIds.composeEnd;
                                                        ComposeView composeBottom = (ComposeView) ViewLookup.findChildView(rootView, i);
                                                        if (composeBottom != null) {
                                                            // The root is reused rather than looked up, so this
                                                            // step cannot fail on null; it can only fail the
                                                            // cast.
                                                            CoordinatorLayout coordinatorInner = (CoordinatorLayout) rootView;
                                                            i = ViewIds.constraintMain;
                                                            ConstraintLayout constraintContent = (ConstraintLayout) ViewLookup.findChildView(rootView, i);
                                                            if (constraintContent != null) {
                                                                i = ViewIds.scrollMain;
                                                                NestedScrollView scrollContent = (NestedScrollView) ViewLookup.findChildView(rootView, i);
                                                                if (scrollContent != null) {
                                                                    i = ViewIds.frameMain;
                                                                    FrameLayout frameContent = (FrameLayout) ViewLookup.findChildView(rootView, i);
                                                                    if (frameContent != null) {
                                                                        i = ViewIds.shapeableImage;
                                                                        ShapeableImageView imageView = (ShapeableImageView) ViewLookup.findChildView(rootView, i);
                                                                        if (imageView != null) {
                                                                            i = ViewIds.textOne;
                                                                            TextView textOne = (TextView) ViewLookup.findChildView(rootView, i);
                                                                            if (textOne != null) {
                                                                                // The ID sequence jumps here: the field named
                                                                                // textTwo is filled from ViewIds.textFour, with no
                                                                                // lookup of textTwo or textThree IDs.
                                                                                i = ViewIds.textFour;
                                                                                TextView textTwo = (TextView) ViewLookup.findChildView(rootView, i);
                                                                                if (textTwo != null) {
                                                                                    i = ViewIds.textFive;
                                                                                    TextView textThree = (TextView) ViewLookup.findChildView(rootView, i);
                                                                                    if (textThree != null) {
                                                                                        i = ViewIds.textSix;
                                                                                        TextView textFour = (TextView) ViewLookup.findChildView(rootView, i);
                                                                                        if (textFour != null) {
                                                                                            i = ViewIds.textSeven;
                                                                                            TextView textFive = (TextView) ViewLookup.findChildView(rootView, i);
                                                                                            if (textFive != null) {
                                                                                                i = ViewIds.textEight;
                                                                                                TextView textSix = (TextView) ViewLookup.findChildView(rootView, i);
                                                                                                if (textSix != null) {
                                                                                                    i = ViewIds.textNine;
                                                                                                    TextView textSeven = (TextView) ViewLookup.findChildView(rootView, i);
                                                                                                    if (textSeven != null) {
                                                                                                        i = ViewIds.textTen;
                                                                                                        TextView textEight = (TextView) ViewLookup.findChildView(rootView, i);
                                                                                                        if (textEight != null) {
                                                                                                            i = ViewIds.textEleven;
                                                                                                            TextView textNine = (TextView) ViewLookup.findChildView(rootView, i);
                                                                                                            if (textNine != null) {
                                                                                                                // Reached only when all twenty-six lookups returned
                                                                                                                // non-null; the root is cast again here for the
                                                                                                                // private constructor.
                                                                                                                return new FilterScreenBinding((CoordinatorLayout) rootView,
                                                                                                                        appBarLayout, titleTextView, checkBoxFirst,
                                                                                                                        checkBoxSecond, checkBoxThird, checkBoxFourth,
                                                                                                                        checkBoxFifth, checkBoxSixth, toolbarBinding,
                                                                                                                        titleBarBinding, composeTop, composeMiddle,
                                                                                                                        composeBottom, coordinatorInner, constraintContent,
                                                                                                                        scrollContent, frameContent, imageView, textOne,
                                                                                                                        textTwo, textThree, textFour, textFive, textSix,
                                                                                                                        textSeven, textEight, textNine);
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
                        }
                    }
                }
            }
        }

        // Reached by falling out of any level of the nest; getResourceName turns the numeric ID in
        // i into its resource name, so the message shows a name rather than a number.
        String missingId = rootView.getResources().getResourceName(i);
        // A NullPointerException is thrown, not a dedicated type, so callers handling an
        // incomplete layout must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
