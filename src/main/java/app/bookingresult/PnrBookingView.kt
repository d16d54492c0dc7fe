package app.bookingresult

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

interface PnrBookingView {
  fun onBackPressed2()

  fun onRetryClicked()

  fun onCloseClicked()

  /**
   * Receives the confirmed booking's credentials together with an integer destination.
   */
  fun onBookingConfirmed(pnrCredentials: PNRCredentials?, destination: Int)

  fun onRefresh()

  fun onWebViewReady()

  fun onDestroyed()

  fun onResumed()

  fun onPaymentDone()
}
