/*
 * Binds a FrameLayout-rooted layout. bind finds each required child by id, casts it to its
 * expected class, and passes the two included layouts to their own binding classes. It then stores
 * everything in final fields. Because the constructor is private, bind is the only way to get an
 * instance. The first missing child stops the lookups and throws NullPointerException naming that
 * resource, so a binding exists only when every view was found.
 */
package app.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout;
import com.ixlelia.lhgroupapp.ui.view.edittext.CustomEditText;

import app.resources.ViewIds;

import binding.ItemBinding;
import binding.ViewBindings;

import app.bindings.ToolbarBinding;
import app.bindings.TitleBarBinding;

/**
 * The root view stays private and is reached through getRoot; every other view is a public final
 * field.
 */
public final class LayoutBinding implements ItemBinding {
  /**
   * The view passed to bind, cast to FrameLayout rather than looked up by id.
   */
  private final FrameLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final CustomEditText firstEditText;

  public final CustomEditText secondEditText;

  public final CustomEditText thirdEditText;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final TextInputLayout thirdInputLayout;

  public final ConstraintLayout constraintLayout;

  public final NestedScrollView scrollView;

  public final ComposeView composeView;

  public final NonDraggableAppBarLayout appBarLayout;

  public final TextView titleText;

  /**
   * Binding of the layout found under the toolbar id.
   */
  public final ToolbarBinding includeBinding1;

  /**
   * Binding of the layout found under the titleBar id.
   */
  public final TitleBarBinding includeBinding2;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  private LayoutBinding(FrameLayout rootView, CoordinatorLayout coordinatorLayout,
      CustomEditText firstEditText, CustomEditText secondEditText, CustomEditText thirdEditText,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      TextInputLayout thirdInputLayout, ConstraintLayout constraintLayout,
      NestedScrollView scrollView, ComposeView composeView, NonDraggableAppBarLayout appBarLayout,
      TextView titleText, ToolbarBinding includeBinding1, TitleBarBinding includeBinding2,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.constraintLayout = constraintLayout;
    this.scrollView = scrollView;
    this.composeView = composeView;
    this.appBarLayout = appBarLayout;
    this.titleText = titleText;
    this.includeBinding1 = includeBinding1;
    this.includeBinding2 = includeBinding2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Lookups run in a fixed order, and id is reassigned before each one, so whenever a lookup
   * returns null, id still names the view that was missing.
   */
  public static LayoutBinding bind(View view) {
    int id = ViewIds.coordinatorLayout;
    // Labeled block: a full pass returns from inside it, so the code after the block runs only
    // when some view is missing.
    missingId: {
      // If a view with this id exists but has another class, the cast throws ClassCastException
      // instead of the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.firstEditText;
      CustomEditText firstEditText = (CustomEditText) ViewBindings.findChildViewById(view, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = ViewIds.secondEditText;
      CustomEditText secondEditText = (CustomEditText) ViewBindings.findChildViewById(view, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = ViewIds.thirdEditText;
      CustomEditText thirdEditText = (CustomEditText) ViewBindings.findChildViewById(view, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = ViewIds.firstInputLayout;
      TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ViewIds.secondInputLayout;
      TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdInputLayout;
      TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.appBarLayout;
      NonDraggableAppBarLayout appBarLayout = (NonDraggableAppBarLayout) ViewBindings.findChildViewById(view, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Included layouts are found as plain views and handed to their own binding's bind, so here
      // only the presence of the include root is checked.
      View includeView1 = ViewBindings.findChildViewById(view, id);
      if (includeView1 == null) {
        break missingId;
      }
      ToolbarBinding includeBinding1 = ToolbarBinding.bind(includeView1);

      id = ViewIds.titleBar;
      View includeView2 = ViewBindings.findChildViewById(view, id);
      if (includeView2 == null) {
        break missingId;
      }
      TitleBarBinding includeBinding2 = TitleBarBinding.bind(includeView2);

      id = ViewIds.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed; the root is cast to FrameLayout here, so a root
      // of another class throws ClassCastException.
      return new LayoutBinding((FrameLayout) view, coordinatorLayout, firstEditText, secondEditText,
          thirdEditText, firstInputLayout, secondInputLayout, thirdInputLayout, constraintLayout,
          scrollView, composeView, appBarLayout, titleText, includeBinding1, includeBinding2,
          textView1, textView2, textView3, textView4);
    }
    // Example: if the secondEditText lookup returned null, id still equals ViewIds.secondEditText,
    // so the message names that resource; getResourceName itself throws if the id has no resource
    // name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
