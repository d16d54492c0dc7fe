package dialog;

import androidx.lifecycle.ViewModelProvider;

import app.tracking5.TrackingManager;

public final class FragmentInjections {
    /**
     * Stores TrackingManager into the field named trackingManager; the factory setter stores its
     * argument as given.
     */
    public static void setTrackingManager(BaseDialogFragment instance, TrackingManager trackingCalls) {
        instance.trackingManager = trackingCalls;
    }

    public static void setViewModelFactory(BaseDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
