package dialog;

import androidx.lifecycle.ViewModelProvider;

import app.tracking5.TrackingCalls;

public final class FragmentInjections {
    /**
     * Stores TrackingCalls into the field named trackingManager; the factory setter stores its
     * argument as given.
     */
    public static void setDependency(BaseDialogFragment instance, TrackingCalls trackingCalls) {
        instance.trackingManager = trackingCalls;
    }

    public static void setViewModelFactory(BaseDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
