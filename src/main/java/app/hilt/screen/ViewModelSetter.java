/*
 * Writes the given TrackingListener straight into a FirstScreenFragment's trackingListener field,
 * null included.
 */
package app.hilt.screen;

import app.tracking5.TrackingListener;

public final class ViewModelSetter {
    public static void setTrackingListener(FirstScreenFragment fragment, TrackingListener trackingListener) {
        fragment.trackingListener = trackingListener;
    }
}
