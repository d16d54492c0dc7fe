/*
 * Fans a batch of boarding-pass events out to the available-pass notifier and merges their
 * Completables into one. That Completable finishes when every event's notification has been
 * posted, or right away for an empty list.
 */
package app.boardingpass5

import app.boardingpass.BoardingPassEvent
import app.boardingpass.BoardingPassInsertEvent
import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class BoardingPassEventsNotifier(
    private val boardingPassAvailableNotifier: BoardingPassAvailableNotifier,
    private val schedulers: DispatcherProvider) {

    fun notifyEvents(events: List<BoardingPassEvent>): Completable =
        Observable.fromIterable(events)
            .flatMapCompletable { event ->
                when (event) {
                    is BoardingPassInsertEvent -> boardingPassAvailableNotifier.notifyInBackground(event)
                }
            }.subscribeOn(schedulers.computation)
}
