/*
 * Reactive storage contract for recent searches: observeAll streams the whole stored list, while
 * clearing and inserting only signal completion.
 */
package app.galvetix

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Storage operations on GalveTixSearchDB entries.
 */
interface GalveTixDao {
    fun observeAll(): Flowable<List<GalveTixSearchDB>>

    fun clearAll(): Completable

    fun insert(galveTixSearchDB: GalveTixSearchDB): Completable

    fun getLatest(limit: Int): Completable
}
