package biometrics;

import com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics.StarBiometricsFragment;

import app.config2.ConfigBundle;

import app.navigation7.AppNavigator;

import app.tracking5.TrackingManager;

/**
 * Each setter writes one field directly, and names differ from fields: setSession stores
 * trackingManager, setSettings configBundle, setTracker deepLinks.
 */
public final class BiometricsFragmentInjections {
    public static void setDependency(StarBiometricsFragment instance, AppNavigator appNavigator) {
        instance.appNavigator = appNavigator;
    }

    public static void setSession(StarBiometricsFragment instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }

    public static void setSettings(StarBiometricsFragment instance, ConfigBundle configBundle) {
        instance.configBundle = configBundle;
    }

    public static void setTracker(StarBiometricsFragment instance, DeepLinks deepLinks) {
        instance.deepLinks = deepLinks;
    }
}
