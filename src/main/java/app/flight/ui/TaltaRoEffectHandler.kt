/*
 * Turns each navigation effect from the card's delegate into a destination object and hands it to
 * the injected AppNavigator. Each branch makes exactly one navigate call, and the handler keeps no
 * state of its own. Most branches copy the effect's two ids straight through. Boarding pass and
 * check-in also add a fixed FragmentWayOfEntry.FRAGMENT.
 */
package app.flight.ui

import app.destination2.BoardingPassGridAction
import app.destination2.CheckInDestination
import app.destination2.NavigationEvent
import app.destination2.RetrieveBookingAction
import app.destination2.SearchDestination
import app.destination2.TripDestination
import app.navigation7.AppNavigator
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class TaltaRoEffectHandler (
    private val navigator: AppNavigator,
) {

    fun handleEffect(effect: NavigationAction) {
        when (effect) {
            is NavigationAction.NavigateToSeldeZa -> {
                // Uses the last name of the first passenger on the first PNR as the first
                // argument. If the bound has no PNRs, or that name is null, an empty string is
                // passed instead.
                val pnrId = effect.bound.pnrs.firstOrNull()?.firstPassenger?.lastName.orEmpty()
                navigator.navigate(
                    RetrieveBookingAction.RetrieveBookingDetails(
                        pnrId,
                        effect.bound.orderId,
                        effect.url
                    )
                )
            }

            is NavigationAction.NavigateToLorvaTo -> {
                navigator.navigate(
                    NavigationEvent.LorvaTo(effect.boundId, effect.flightId)
                )
            }

            is NavigationAction.NavigateToPelroRo -> {
                navigator.navigate(
                    TripDestination.PelroRoDestination(effect.boundId, effect.flightId)
                )
            }

            is NavigationAction.NavigateToBoardingPass -> {
                // The delegate sets mbpCount to the size of its mbps list, so the grid receives
                // the number of entries known when the button was pressed.
                navigator.navigate(
                    BoardingPassGridAction.BoardingPassGrid(
                        effect.boundId,
                        effect.flightId,
                        effect.mbpCount,
                        FragmentWayOfEntry.FRAGMENT
                    )
                )
            }

            is NavigationAction.NavigateToBelveLio -> {
                // The effect's flightId slot becomes backgroundImageUrl here. The delegate fills
                // that slot with the state's destinationImageUrl.
                navigator.navigate(
                    NavigationEvent.BelveLio(
                        boundId = effect.boundId,
                        backgroundImageUrl = effect.flightId
                    )
                )
            }

            is NavigationAction.NavigateToCheckIn -> {
                // TitleId.CHECK_IN is fixed here, so every check-in opened from the card gets the
                // same title.
                navigator.navigate(
                    CheckInDestination(
                        effect.boundId,
                        effect.flightId,
                        TitleId.CHECK_IN,
                        FragmentWayOfEntry.FRAGMENT
                    )
                )
            }

            is NavigationAction.NavigateToIrreg -> {
                // Only the bound id is forwarded; no flight id reaches the Irreg destination.
                navigator.navigate(
                    SearchDestination.Irreg(effect.boundId)
                )
            }
        }
    }
}
