/*
 * Declares booking storage keyed by string id: an existence check as a Maybe, deleting one id, and
 * deleting everything except the listed ids.
 */
package app.data.source

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface BookingLocalSource {

    fun observeExists(id: String): Maybe<Boolean>

    fun deleteBooking(id: String): Completable

    fun deleteAllExcept(idsToPreserve: List<String>): Completable
}
