/*
 * Writes the stored boarding pass count in BoardingPassCountPreferences, either zeroing it or
 * setting a given value. Each write is wrapped in a Completable, so nothing changes until it is
 * subscribed, and the write then runs on the diskIO scheduler.
 */
package app.boardingpass3

import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Completable

internal class BoardingPassCounter(private val boardingPassPreferences: BoardingPassCountPreferences, private val coreSchedulers: DispatcherProvider) {

    fun resetCounter() = Completable.fromAction {
        boardingPassPreferences.boardingPassCount = 0
    }.subscribeOn(coreSchedulers.diskIO)

    fun setCounter(count: Int) = Completable.fromAction {
        boardingPassPreferences.boardingPassCount = count
    }.subscribeOn(coreSchedulers.diskIO)
}
