package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlelia.lhgroupapp.R;

/**
 * View binding of res/layout/compact_toolbar.xml, in the form the view binding generator gives it.
 */
public final class CompactToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton alarmsAndRemindersButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton exitButton;
    @NonNull
    public final ImageButton feedbackButton;
    @NonNull
    public final ImageButton messageCenterButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final ImageView syncStatus;

    private CompactToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton alarmsAndRemindersButton,
            @NonNull ImageButton backButton,
            @NonNull ImageButton exitButton,
            @NonNull ImageButton feedbackButton,
            @NonNull ImageButton messageCenterButton,
            @NonNull ImageButton shareButton,
            @NonNull ImageView syncStatus) {
        this.rootView = rootView;
        this.alarmsAndRemindersButton = alarmsAndRemindersButton;
        this.backButton = backButton;
        this.exitButton = exitButton;
        this.feedbackButton = feedbackButton;
        this.messageCenterButton = messageCenterButton;
        this.shareButton = shareButton;
        this.syncStatus = syncStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompactToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompactToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compact_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view with an id is required; a missing one throws, naming its id.
     */
    @NonNull
    public static CompactToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.alarms_and_reminders_button;
            ImageButton alarmsAndRemindersButton = ViewBindings.findChildViewById(rootView, id);
            if (alarmsAndRemindersButton == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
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

            return new CompactToolbarBinding((LinearLayout) rootView, alarmsAndRemindersButton, backButton, exitButton, feedbackButton, messageCenterButton, shareButton, syncStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
