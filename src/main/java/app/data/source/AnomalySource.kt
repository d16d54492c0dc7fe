/*
 * Declares a reactive store of trip metadata: clearing it, observing the stored list, removing
 * entries by PNR and saving new entries.
 */
package app.data.source

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import trip.TripMetadata

interface AnomalySource {
    fun clearAnomalies(): Completable
    fun observeAnomalies(): Observable<List<TripMetadata>>
    fun removeByPnrs(pnrs: List<String>): Completable
    fun saveMetadata(metadata: List<TripMetadata>): Completable
}
