package trip.db

import androidx.room.Dao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Access to the TripMetadata table; TripMetadataDaoImpl holds the queries.
 */
@Dao
interface TripMetadataDao {

    /**
     * Emits every stored row now and again after every change to the table.
     */
    fun observeAll(): Observable<List<TripMetadataDB>>

    /**
     * A row whose PNR is already stored is replaced.
     */
    fun insertAll(metadata: List<TripMetadataDB>): Completable

    fun deleteByPnrs(pnrs: List<String>): Completable

    fun clearAll(): Completable
}
