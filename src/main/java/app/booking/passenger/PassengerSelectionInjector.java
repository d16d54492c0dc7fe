/*
 * Injection hook: HiltPassengerSelectionFragment casts its component to this type and passes
 * itself in, at most once.
 */
package app.booking.passenger;

import com.ixlelia.lhgroupapp.booking.search.passenger.PassengerSelectionFragment;

public interface PassengerSelectionInjector {
   void injectPassengerSelection(PassengerSelectionFragment fragment);
}
