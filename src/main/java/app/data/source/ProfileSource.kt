/*
 * Declares profile access that yields SupportStatus: an Observable stream, a one-shot suspending
 * fetch, and a Completable clear, so RxJava and coroutines are mixed.
 */
package app.data.source

import app.config2.SupportStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface ProfileSource {

    fun observeProfile(): Observable<SupportStatus>

    suspend fun fetchProfile(): SupportStatus

    fun clearProfile(): Completable
}
