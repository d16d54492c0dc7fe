package pnr.database

import androidx.room.Dao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Access to the PnrData table; PnrDataDaoImpl holds the queries.
 */
@Dao
interface PnrDataDao {

    /**
     * Emits every stored row now and again after every change to the table.
     */
    fun getAll(): Flowable<List<PnrDataEntity>>

    /**
     * A row whose booking code is already stored replaces it.
     */
    fun insertAll(pnrData: List<PnrDataEntity>): Completable

    fun deleteAll(): Completable
}
