/*
 * Assigns navigator, tracking manager and UI component directly into a
 * PassengerSelectionFragment's fields, one static setter per field. The class sits in another
 * package, so those fields are public. None of the setters checks for null.
 */
package app.booking.passenger;

import com.ixlelia.lhgroupapp.booking.search.passenger.PassengerSelectionFragment;

import tracking.TrackingManager;

import app.navigation7.AppNavigator;

public final class PassengerSelectionFieldInjector {
   public static void setNavigator(PassengerSelectionFragment fragment, AppNavigator navigator) {
      fragment.navigator = navigator;
   }

   public static void setTrackingManager(PassengerSelectionFragment fragment, TrackingManager trackingCalls) {
      fragment.trackingManager = trackingCalls;
   }

   public static void setUiComponent(PassengerSelectionFragment fragment, PassengerSelectionUiComponent uiComponent) {
      fragment.uiComponent = uiComponent;
   }
}
