/*
 * Extends UiComponent with the events a booking flow hands back to its screen, from confirmed
 * credentials to navigation changes.
 */
package app.bookingresult

import app.ui.bridge.UiComponent
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

interface BookingFlowUiComponent:UiComponent {
  fun onPnrCredentials(credentials: PNRCredentials)

  fun onBackToHome()

  fun onOpenExternalUrl(url: String)

  fun onBasketEmptyChanged(isEmpty: Boolean)

  fun onScreenChanged(screenName: String)
}
