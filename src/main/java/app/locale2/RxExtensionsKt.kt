/*
 * Rx helpers: a null-or-disposed check, a Completable race against a fixed timer, pairing of
 * consecutive Flowable items, and zipping a list of Singles.
 */
package app.locale2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import com.ixlelia.lhgroupapp.foundation.error.ANRExpectedException
import java.util.concurrent.TimeUnit

val Disposable?.isNullOrDisposed: Boolean get() = this == null || this.isDisposed

private val TIMEOUT_MILLIS = 9500L

/**
 * If this Completable does not finish within 9.5 seconds, the timer wins the race and fails the
 * result with ANRExpectedException.
 */
fun Completable.ambWithTimeout(): Completable = this.ambWith(timeoutCompletable())

private fun timeoutCompletable(): Completable =
    Single
        .timer(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        .map { throw ANRExpectedException() }
        .ignoreElement()

/**
 * Scan keeps only the last two items. The empty seed and the one-item list are filtered out, so a,
 * b, c emits (a,b) and then (b,c).
 */
fun <T : Any> Flowable<T>.pairwise(): Flowable<Pair<T, T>> {
    return this.scan<List<T>>(
        emptyList(),
        { list, t -> (list + t).takeLast(2)
        }).map { it.takeLast(2) }
        .filter { it.size == 2 }
        .map { it[0] to it[1] }
}

/**
 * An empty list succeeds at once with an empty list instead of calling zip.
 */
fun <T : Any> List<Single<T>>.zipAll(): Single<List<T>> =
    if (this.isEmpty()) Single.just(emptyList())
    else Single.zip(this) { it.toList() as List<T> }
