package app.boardingpassdb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * The stored boarding passes (table `BoardingPass`). The observe calls give the passes not marked
 * deleted; [getAll] gives every row, for merging fetched passes into the stored ones.
 */
@Dao
interface BoardingPassDao {

    /**
     * Emits at once and again after every change of the table.
     */
    @Query("SELECT * FROM BoardingPass WHERE deletedAt IS NULL")
    fun observeAllEntities(): Flowable<List<BoardingPassEntity>>

    @Query("SELECT * FROM BoardingPass WHERE deletedAt IS NULL")
    fun observeAll(): Single<List<BoardingPassEntity>>

    @Query("SELECT * FROM BoardingPass")
    fun getAll(): Single<List<BoardingPassEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(boardingPasses: List<BoardingPassEntity>): Completable

    /**
     * A pass already marked keeps its first deletion date.
     */
    @Query("UPDATE BoardingPass SET deletedAt = :deletedAt WHERE `key` IN (:keys) AND deletedAt IS NULL")
    fun markDeleted(keys: List<String>, deletedAt: DateTime): Completable

    @Query("DELETE FROM BoardingPass")
    fun deleteAll(): Completable
}
