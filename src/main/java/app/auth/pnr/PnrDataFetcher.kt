/*
 * Verifies a PNR's booking code and names with BookingVerificationService on networkIO and turns
 * the response into a Pnr. Because onErrorResumeNext comes last, failures from both the call and
 * the conversion go through PnrErrorMapper.
 */
package app.auth.pnr

import app.dispatch.DispatcherProvider
import com.ixlelia.lhgroupapp.core.api.auth.pnr.verification.BookingVerificationResponse
import com.ixlelia.lhgroupapp.core.api.auth.pnr.verification.BookingVerificationService
import com.ixlelia.lhgroupapp.core.api.booking.PnrCredentials
import app.pnr.Pnr
import io.reactivex.rxjava3.core.Single

class PnrDataFetcher(
  private val coreSchedulers: DispatcherProvider,
  private val bookingVerificationService: BookingVerificationService,
  private val pnrRetrievalErrorMapper: PnrErrorMapper
) {
  fun fetchPnrData(pnrData: Pnr): Single<Pnr> {
    return bookingVerificationService.verify(
      PnrCredentials(
        bookingCode = pnrData.bookingCode,
        lastName = pnrData.lastName,
        firstName = pnrData.firstName
      )
    )
      .subscribeOn(coreSchedulers.networkIO)
      .map { it.toPnrData() }
      .onErrorResumeNext { Single.error(pnrRetrievalErrorMapper.mapToPnrException(it)) }
  }

  /**
   * Takes the booking code, names and hash from the response rather than from the input Pnr.
   */
  private fun BookingVerificationResponse.toPnrData() = Pnr(
    bookingCode = bookingCode,
    firstName = firstName,
    lastName = lastName,
    hash = hash
  )
}
