/*
 * Holds the latest list of boarding passes in a BehaviorSubject that starts with an empty list,
 * and lets callers push a new list, clear it or observe it. A new observer first receives the
 * current list. Later observers receive each change.
 */
package app.boardingpass3

import app.booking3.BoardingPass
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

internal class BoardingPassesStore() {

    /**
     * toSerialized makes onNext calls from different threads reach observers one at a time.
     */
    private val boardingPassesSubject: Subject<List<BoardingPass>> = BehaviorSubject.createDefault(emptyList<BoardingPass>()).toSerialized()

    /**
     * Emits at once on the calling thread, whereas clearBoardingPasses emits only when its
     * Completable is subscribed.
     */
    fun updateBoardingPasses(newBoardingPasses: List<BoardingPass>) {
        boardingPassesSubject.onNext(newBoardingPasses)
    }

    fun clearBoardingPasses(): Completable {
        return Completable.fromCallable { boardingPassesSubject.onNext(emptyList()) }
    }

    fun observeBoardingPasses(): Flowable<List<BoardingPass>> {
        // LATEST keeps only the newest list when the subscriber lags. distinctUntilChanged drops a
        // list equal to the one emitted just before, such as a second clear in a row.
        return boardingPassesSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
    }
}
