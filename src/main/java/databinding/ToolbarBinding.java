package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixlelia.lhgroupapp.R;

/**
 * View binding of res/layout/toolbar.xml, in the form the view binding generator gives it.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final View collapsingToolbarParallaxView;
    @NonNull
    public final ImageButton exitButton;
    @NonNull
    public final ImageButton feedbackButton;
    @NonNull
    public final ImageButton messageCenterButton;
    @NonNull
    public final ImageButton overflowButton;
    @NonNull
    public final ImageButton profileLogoutButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final ImageView syncStatus;

    private ToolbarBinding(@NonNull AppBarLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull View collapsingToolbarParallaxView,
            @NonNull ImageButton exitButton,
            @NonNull ImageButton feedbackButton,
            @NonNull ImageButton messageCenterButton,
            @NonNull ImageButton overflowButton,
            @NonNull ImageButton profileLogoutButton,
            @NonNull ImageButton shareButton,
            @NonNull ImageView syncStatus) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.collapsingToolbarParallaxView = collapsingToolbarParallaxView;
        this.exitButton = exitButton;
        this.feedbackButton = feedbackButton;
        this.messageCenterButton = messageCenterButton;
        this.overflowButton = overflowButton;
        this.profileLogoutButton = profileLogoutButton;
        this.shareButton = shareButton;
        this.syncStatus = syncStatus;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view with an id is required; a missing one throws, naming its id.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_parallax_view;
            View collapsingToolbarParallaxView = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarParallaxView == null) {
                break missingId;
            }

            id = R.id.exit_button;
            ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break missingId;
            }

            id = R.id.feedback_button;
            ImageButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackButton == null) {
                break missingId;
            }

            id = R.id.message_center_button;
            ImageButton messageCenterButton = ViewBindings.findChildViewById(rootView, id);
            if (messageCenterButton == null) {
                break missingId;
            }

            id = R.id.overflow_button;
            ImageButton overflowButton = ViewBindings.findChildViewById(rootView, id);
            if (overflowButton == null) {
                break missingId;
            }

            id = R.id.profile_logout_button;
            ImageButton profileLogoutButton = ViewBindings.findChildViewById(rootView, id);
            if (profileLogoutButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.sync_status;
            ImageView syncStatus = ViewBindings.findChildViewById(rootView, id);
            if (syncStatus == null) {
                break missingId;
            }

            return new ToolbarBinding((AppBarLayout) rootView, backButton, collapsingToolbarLayout, collapsingToolbarParallaxView, exitButton, feedbackButton, messageCenterButton, overflowButton, profileLogoutButton, shareButton, syncStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
