/*
 * Static field writers for FlightStatusSingleResultFragment, one for each injected dependency, so
 * code in app.flightstatus.inject can fill the fragment from outside the fragment's own package.
 * They hold no state and may be called in any order.
 */
package app.flightstatus.inject;

import app.carrier.CarrierListener;
import app.flightstatus.FlightDetailsLookup;
import app.navigation2.NavigationActionListener;
import app.navigation7.AppNavigator;
import app.tracking.TrackingManager;
import barcode.BarcodeScanningStartedCallback;
import toolbar.ToolbarBinder;

import com.ixlelia.lhgroupapp.flightstatus.results.singleResult.FlightStatusSingleResultFragment;

/**
 * Each method writes its argument straight into the field it is named after. Nothing is checked,
 * so a null is stored as given. Fields written from this package
 * must be visible to it.
 */
public final class FlightStatusFragmentSetters {
  public static void setAnalyticsTracker(
      FlightStatusSingleResultFragment instance, BarcodeScanningStartedCallback analyticsTracker) {
    // A second call replaces the first value, and a null instance throws NullPointerException on
    // the write.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setQuickActionsDialogFactory(
      FlightStatusSingleResultFragment instance, FlightDetailsLookup quickActionsDialogFactory) {
    instance.quickActionsDialogFactory = quickActionsDialogFactory;
  }

  public static void setFlightStatusTrackingManager(
      FlightStatusSingleResultFragment instance, CarrierListener flightStatusTrackingManager) {
    instance.flightStatusTrackingManager = flightStatusTrackingManager;
  }

  public static void setGlobalNavigator(
      FlightStatusSingleResultFragment instance, AppNavigator globalNavigator) {
    // globalNavigator and featureNavigator are distinct fields, of types AppNavigator and
    // ToolbarBinder; each setter writes only its own.
    instance.globalNavigator = globalNavigator;
  }

  public static void setFeatureNavigator(
      FlightStatusSingleResultFragment instance, ToolbarBinder featureNavigator) {
    instance.featureNavigator = featureNavigator;
  }

  public static void setToolbarController(
      FlightStatusSingleResultFragment instance, NavigationActionListener toolbarController) {
    instance.toolbarController = toolbarController;
  }

  public static void setTrackingManager(
      FlightStatusSingleResultFragment instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
