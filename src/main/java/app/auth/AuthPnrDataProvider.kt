package app.auth

import app.pnr.Pnr
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.joda.time.LocalDate

/**
 * Read access to the PNRs the user is signed in with, as stored on the device.
 */
interface AuthPnrDataProvider {

    fun getAllPnrData(): Flowable<List<Pnr>>

    fun hasMatchingPnr(authPnrData: Pnr): Single<Boolean>

    fun getPnrDataBetween(dateFrom: LocalDate, dateTo: LocalDate): Flowable<List<Pnr>>

    fun getPnrData(pnr: String): Single<Pnr>
}
