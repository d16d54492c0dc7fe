/*
 * Declares local storage for Trip lists. Writes return Completable: saving trips along with the
 * PNRs that had errors, replacing all trips, deleting by PNR, and clearing. Reads are Observable
 * streams of all trips or of trips filtered by PNR, plus a suspending one-shot read of trips with
 * voucher info.
 */
package app.data.source

import app.booking3.Trip
import app.booking3.TripWithVoucherInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface TripLocalSource {
    fun saveTrips(trips: List<Trip>, pnrsWithErrors: List<String>): Completable
    fun observeStoredTrips(): Observable<List<Trip>>
    fun observeTripsByPnrs(pnrs: List<String>): Observable<List<Trip>>
    fun replaceTrips(trips: List<Trip>): Completable
    suspend fun getTripsWithVouchers(): List<TripWithVoucherInfo>
    fun deleteTrips(pnrs: List<String>): Completable
    fun clearAllTrips(): Completable
}
