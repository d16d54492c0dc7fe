package tripinsert

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Remembers that a trip was inserted (a booking added) since the flight list last looked, so the
 * list can refresh. Observers get the current value first, then every change; clear() resets it.
 */
class TripInsertInfoStore {

    private val inserted = BehaviorSubject.createDefault(false)

    fun observeChanges(): Observable<Boolean> = inserted.distinctUntilChanged()

    fun clear() {
        inserted.onNext(false)
    }
}
