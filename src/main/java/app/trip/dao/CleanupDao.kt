package app.trip.dao

import androidx.room.Dao
import io.reactivex.rxjava3.core.Completable

/**
 * Removes rows of the trip tables that no parent row refers to any more.
 */
@Dao
interface CleanupDao {

    /**
     * Deletes flight bookings without their bound, passengers without their flight booking and
     * baggage without its passenger.
     */
    fun deleteOrphans(): Completable
}
