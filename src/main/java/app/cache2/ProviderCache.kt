/*
 * A contract for a provider cache, cleared asynchronously through a Completable.
 */
package app.cache2

import io.reactivex.rxjava3.core.Completable

interface ProviderCache {
    fun clear(): Completable
}
