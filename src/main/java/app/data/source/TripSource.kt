/*
 * Declares access to Bound data in several styles. RxJava Observables give all bounds, bounds by
 * PNR, or one bound by id. There is also a coroutine Flow of all bounds, a suspending fetch by
 * PNR, and Completable clear and refresh calls.
 */
package app.data.source

import app.booking3.Bound
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

interface TripSource {

    fun observeTrips(): Observable<List<Bound>>

    suspend fun fetchTripByPnr(pnr: String): Bound

    fun observeTripsByPnr(pnr: String): Observable<List<Bound>>

    fun clearTrips(): Completable

    fun observeTrip(id: String): Observable<Bound>

    fun observeAllTrips(): Flow<List<Bound>>

    fun refreshTrips(): Completable
}
