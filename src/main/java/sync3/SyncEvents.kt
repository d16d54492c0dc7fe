/*
 * Source of Schedule and Cancel sync events, consumed by SyncScheduler.
 */
package sync3

import io.reactivex.rxjava3.core.Observable

interface SyncEvents {
    fun observeEvents() : Observable<SyncEvent>
}
