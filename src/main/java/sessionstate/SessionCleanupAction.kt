/*
 * Contract called like a function: invoking an instance returns a Completable that carries its
 * cleanup work.
 */
package sessionstate

import io.reactivex.rxjava3.core.Completable

interface SessionCleanupAction {
    operator fun invoke(): Completable
}
