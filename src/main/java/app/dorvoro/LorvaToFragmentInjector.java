package app.dorvoro;

import android.app.AlarmManager;

import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment;

import app.navigation7.AppNavigator;
import app.tracking5.TrackingManager;
import datasync.DataSyncUiController;

/**
 * Static setters that each overwrite one fragment field; method and field names differ, so go by
 * the assignment.
 */
public final class LorvaToFragmentInjector {

    public static void injectAlarmManager(LorvaToFragment fragment, AlarmManager manager) {
        fragment.alarmManager = manager;
    }

    /**
     * Sets dataSyncUiController, not a field named after the method or parameter.
     */
    public static void injectNotifier(LorvaToFragment fragment, DataSyncUiController misaVioRecognitionHelper) {
        fragment.dataSyncUiController = misaVioRecognitionHelper;
    }

    public static void injectDispatcher(LorvaToFragment fragment, AppNavigator navigator) {
        fragment.globalNavigator = navigator;
    }

    public static void injectReceiver(LorvaToFragment fragment, TrackingManager trackingManager) {
        fragment.trackingManager = trackingManager;
    }

    /**
     * Sets uiComponent.
     */
    public static void injectHelper(LorvaToFragment fragment, LorvaToUiComponent helper) {
        fragment.uiComponent = helper;
    }
}
