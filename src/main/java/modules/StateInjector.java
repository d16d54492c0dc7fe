package modules;

import app.config2.FeatureFlags2;

import app.tracking5.TrackingListener;

public final class StateInjector {
/**
 * Each setter assigns one field directly, with no null check.
 */
public static void setFieldB(FrameRateMonitor frameRateMonitor, FeatureFlags2 flags) {
  frameRateMonitor.featureConfig = flags;
}

public static void setFieldA(FrameRateMonitor frameRateMonitor, TrackingListener trackingListener) {
  frameRateMonitor.tracker = trackingListener;
}
}
