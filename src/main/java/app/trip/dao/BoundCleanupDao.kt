package app.trip.dao

import androidx.room.Dao
import io.reactivex.rxjava3.core.Completable

/**
 * Deletes the stored bounds of trips by PNR. Their flight bookings, passengers and baggage go with
 * them (ON DELETE CASCADE).
 */
@Dao
interface BoundCleanupDao {

    fun deleteForPnrs(pnrs: List<String>): Completable

    /**
     * Deletes the bounds of every PNR not in pnrs.
     */
    fun deleteExceptPnrs(pnrs: List<String>): Completable
}
