/*
 * Each setter writes its argument straight into a non-private field of the given LorvaToFragment.
 * There is no null check, and a later call simply replaces the earlier value. The injector is
 * stateless, so calls may come in any order.
 */
package app.dorvoro;

import android.app.AlarmManager;

import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment;

import app.navigation7.AppNavigator;
import app.tracking5.TrackingManager;
import datasync.DataSyncUiController;

/**
 * Static setters that each overwrite one fragment field, named after that field.
 */
public final class LorvaToFragmentInjector {

    public static void injectAlarmManager(LorvaToFragment fragment, AlarmManager manager) {
        fragment.alarmManager = manager;
    }

    /**
     * Sets dataSyncUiController.
     */
    public static void injectDataSyncUiController(LorvaToFragment fragment, DataSyncUiController dataSyncUiController) {
        fragment.dataSyncUiController = dataSyncUiController;
    }

    public static void injectGlobalNavigator(LorvaToFragment fragment, AppNavigator navigator) {
        fragment.globalNavigator = navigator;
    }

    public static void injectTrackingManager(LorvaToFragment fragment, TrackingManager trackingManager) {
        fragment.trackingManager = trackingManager;
    }

    /**
     * Sets uiComponent.
     */
    public static void injectUiComponent(LorvaToFragment fragment, LorvaToUiComponent uiComponent) {
        fragment.uiComponent = uiComponent;
    }
}
