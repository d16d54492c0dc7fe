package modules;

import app.config.FeatureFlags;

import app.tracking5.TrackingListener;

public final class StateInjector {
/**
 * Each setter assigns one field directly, with no null check.
 */
public static void setFieldB(FrameRateMonitor frameRateMonitor, FeatureFlags flags) {
  frameRateMonitor.featureFlags = flags;
}

public static void setFieldA(FrameRateMonitor frameRateMonitor, TrackingListener trackingListener) {
  frameRateMonitor.handleFrameDrop = trackingListener;
}
}
