/*
 * Assigns each injected dependency straight to a field of FlightStatusResultListFragment through
 * static setters. There are no checks, so a null argument is stored as-is.
 */
package app.flightstatus;

import app.navigation2.NavigationActionListener;

import app.navigation7.AppNavigator;

import app.tracking5.TrackingManager;

import com.ixlelia.lhgroupapp.flightstatus.results.resultList.FlightStatusResultListFragment;

public final class FlightStatusResultListFieldInjector {
    /**
     * The NavigationActionListener is stored in the fragment's toolbarController field.
     */
    public static void injectToolbarController(FlightStatusResultListFragment fragment, NavigationActionListener navigationActionListener) {
        fragment.toolbarController = navigationActionListener;
    }

    public static void injectTrackingManager(FlightStatusResultListFragment fragment, TrackingManager trackingManager) {
        fragment.trackingManager = trackingManager;
    }

    public static void injectGlobalNavigator(FlightStatusResultListFragment fragment, AppNavigator appNavigator) {
        fragment.globalNavigator = appNavigator;
    }

    /**
     * The FlightDetailsLookup argument lands in the field named
     * flightStatusQuickActionsDialogFactory.
     */
    public static void injectFlightStatusQuickActionsDialogFactory(FlightStatusResultListFragment fragment, FlightDetailsLookup callback) {
        fragment.flightStatusQuickActionsDialogFactory = callback;
    }
}
