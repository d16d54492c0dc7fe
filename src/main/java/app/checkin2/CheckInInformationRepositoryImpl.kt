/*
 * Gets check-in URL data in two steps. BookingApi first resolves a booking, either from a
 * FlightBooking or from a PNR and name, and that result is passed to CheckInDataSource.checkIn.
 * Both chains log the returned data on success and report any failure from either step to the
 * ErrorReporter. Errors still propagate to the subscriber afterwards.
 */
package app.checkin2

import io.reactivex.rxjava3.core.Single
import app.booking.api.BookingApi
import app.booking3.FlightBooking
import checkinapi.CheckInDataSource
import checkinurl.CheckInUrlData
import logging.Logger
import reporting.ErrorReporter

class CheckInInformationRepositoryImpl(
    private val checkInInformationRepository: CheckInDataSource,
    private val checkInAttributesFactory: BookingApi,
    private val errorReportLogger: ErrorReporter
) : CheckInInformationRepository {
    override fun fetchCheckInInformation(flightBooking: FlightBooking): Single<CheckInUrlData> {
        // flatMap runs checkIn only after bookFlight succeeds. An error from bookFlight skips
        // checkIn and goes straight to doOnError.
        return checkInAttributesFactory.bookFlight(flightBooking).flatMap {
            checkInInformationRepository.checkIn(it)
        }.doOnSuccess {
            logReturnedData(it)
        }.doOnError {
            logError(it)
        }
    }

    override fun fetchCheckInInformationByPnr(
        pnr: String,
        firstName: String,
        lastName: String
    ): Single<CheckInUrlData> {
        return checkInAttributesFactory.retrieveBooking(pnr, firstName, lastName)
            .flatMap { checkInInformationRepository.checkIn(it) }
            .doOnSuccess {
                logReturnedData(it)
            }.doOnError {
                logError(it)
            }
    }

    private fun logError(error: Throwable) {
        errorReportLogger.logExceptionWithMessage(error, "#CKI error")
    }

    private fun logReturnedData(data: CheckInUrlData) {
        // Logs the whole CheckInUrlData through its toString, not only a URL.
        Logger.info("#CKI: returning check-in information with URL: $data")
    }
}
