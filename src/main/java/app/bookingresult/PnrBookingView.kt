/*
 * Callbacks for a PNR booking screen: showing condition and policy documents, reporting a
 * confirmed booking with its destination, refreshing and teardown.
 */
package app.bookingresult

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

interface PnrBookingView {
  fun showSeatReservationConditions()

  fun showPassengerRights()

  fun showTermsOfService()

  fun onBookingConfirmed(pnrCredentials: PNRCredentials?, destination: Int)

  fun onRefresh()

  fun showBaggageConditions()

  fun onDestroyed()

  fun showPrivacyStatement()

  fun showUpgradeConditions()
}
