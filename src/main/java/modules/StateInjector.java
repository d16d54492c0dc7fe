/*
 * Assigns a feature flag config and a tracking listener directly to FrameRateMonitor's fields;
 * neither value is checked, so null can be stored.
 */
package modules;

import app.config2.FeatureFlags2;

import app.tracking5.TrackingListener;

public final class StateInjector {
public static void setFeatureConfig(FrameRateMonitor frameRateMonitor, FeatureFlags2 flags) {
  frameRateMonitor.featureConfig = flags;
}

public static void setTracker(FrameRateMonitor frameRateMonitor, TrackingListener trackingListener) {
  frameRateMonitor.tracker = trackingListener;
}
}
