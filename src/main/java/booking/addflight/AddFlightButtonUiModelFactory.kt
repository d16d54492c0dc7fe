/*
 * Builds the add-flight button model. The label depends on whether the booking has upcoming bounds
 * and whether the auth state allows adding a flight, while the button is always shown.
 */
package booking.addflight

import app.locale2.StringResources
import app.resources3.ResourceIds
import auth.AuthStateStream

class AddFlightButtonUiModelFactory(
   private val stringProvider: StringResources,
   private val authStateProvider: AuthStateStream,
) {

   private fun isEligibleForAddFlight(hasUpcomingBounds: Boolean): Boolean {
      // Both checks must hold, so with no upcoming bounds the default text is used whatever the
      // auth state.
      return hasUpcomingBounds &&
         (authStateProvider.isPnrWithFeature || authStateProvider.isProfile())
   }

   private fun resolveButtonText(hasUpcomingBounds: Boolean): String {
      return stringProvider.getFormatted(
         if (isEligibleForAddFlight(hasUpcomingBounds)) {
            ResourceIds.addFlightEligibleText
         } else {
            ResourceIds.addFlightDefaultText
         }
      )
   }

   fun createUiModel(hasUpcomingBounds: Boolean): AddFlightButtonUiModel {
      return AddFlightButtonUiModel(
         text = resolveButtonText(hasUpcomingBounds),
         show = true
      )
   }
}
