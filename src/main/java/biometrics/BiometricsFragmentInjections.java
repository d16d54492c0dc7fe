/*
 * Static setters that put an AppNavigator, TrackingManager, ConfigBundle and DeepLinks into a
 * StarBiometricsFragment. None checks its arguments, so null is stored as passed, and each touches
 * a separate field, so they can run in any order.
 */
package biometrics;

import com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics.StarBiometricsFragment;

import app.config2.ConfigBundle;

import app.navigation7.AppNavigator;

import app.tracking5.TrackingManager;

/**
 * Each setter writes directly the one field it is named after.
 */
public final class BiometricsFragmentInjections {
    public static void setAppNavigator(StarBiometricsFragment instance, AppNavigator appNavigator) {
        instance.appNavigator = appNavigator;
    }

    public static void setTrackingManager(StarBiometricsFragment instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }

    public static void setConfigBundle(StarBiometricsFragment instance, ConfigBundle configBundle) {
        instance.configBundle = configBundle;
    }

    public static void setDeepLinks(StarBiometricsFragment instance, DeepLinks deepLinks) {
        instance.deepLinks = deepLinks;
    }
}
