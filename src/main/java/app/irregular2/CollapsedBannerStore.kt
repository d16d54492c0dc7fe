/*
 * Keeps the set of banner keys the user has collapsed and lets callers watch whether one key is in
 * it. A BehaviorSubject holds the set. setCollapsed changes that set in place and pushes it again.
 * Each observer maps every emission to a contains check for its own key.
 */
package app.irregular2

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.HashSet

class CollapsedBannerStore {
    /**
     * Starts with an empty set, so a new observer gets false at once.
     */
    private val collapsedKeys: BehaviorSubject<HashSet<BannerKey>> = BehaviorSubject.createDefault(HashSet())

    private class ContainsBannerKeyPredicate(private val bannerKey: BannerKey) :
        Function<HashSet<BannerKey>, Boolean> {

        override fun apply(t: HashSet<BannerKey>): Boolean {
            return t.contains(bannerKey)
        }
    }

    fun observeCollapsed(bannerKey: BannerKey): Flowable<Boolean> {
        return collapsedKeys.map(ContainsBannerKeyPredicate(bannerKey))
            .onErrorReturn(ErrorToFalseMapper)
            .toFlowable(BackpressureStrategy.LATEST)
    }

    fun setCollapsed(bannerKey: BannerKey, collapsed: Boolean) {
        // Changing the set in place does not notify anyone; the onNext below is what makes
        // observers check their key again.
        val keys = collapsedKeys.value ?: HashSet()
        if (collapsed) {
            keys.add(bannerKey)
        } else {
            keys.remove(bannerKey)
        }
        collapsedKeys.onNext(keys)
    }

    /**
     * An error in the stream becomes a single false, so the banner shows as expanded.
     */
    private object ErrorToFalseMapper : Function<Throwable, Boolean> {
        override fun apply(t: Throwable): Boolean {
            return false
        }
    }
}
