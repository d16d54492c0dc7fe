package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlelia.lhgroupapp.R;

/**
 * View binding of res/layout/activity_main.xml, in the form the view binding generator gives it.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout activityRootLayout;
    @NonNull
    public final BottomNavigationView bottomNavView;
    @NonNull
    public final ComposeView composeDialog;
    @NonNull
    public final Button debugButtonMessUpTokens;
    @NonNull
    public final View headerView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout activityRootLayout,
                                @NonNull BottomNavigationView bottomNavView,
                                @NonNull ComposeView composeDialog,
                                @NonNull Button debugButtonMessUpTokens,
                                @NonNull View headerView) {
        this.rootView = rootView;
        this.activityRootLayout = activityRootLayout;
        this.bottomNavView = bottomNavView;
        this.composeDialog = composeDialog;
        this.debugButtonMessUpTokens = debugButtonMessUpTokens;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view with an id is required; a missing one throws, naming its id.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            ConstraintLayout activityRootLayout = (ConstraintLayout) rootView;

            id = R.id.bottom_nav_view;
            BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavView == null) {
                break missingId;
            }

            id = R.id.compose_dialog;
            ComposeView composeDialog = ViewBindings.findChildViewById(rootView, id);
            if (composeDialog == null) {
                break missingId;
            }

            id = R.id.debug_button_mess_up_tokens;
            Button debugButtonMessUpTokens = ViewBindings.findChildViewById(rootView, id);
            if (debugButtonMessUpTokens == null) {
                break missingId;
            }

            id = R.id.header_view;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, activityRootLayout,
                    bottomNavView, composeDialog, debugButtonMessUpTokens, headerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
