package app.irregular2

import java.util.HashSet

class CollapsedBannerStore {
    private val collapsedKeys: nA.a_2<HashSet<BannerKey>> = nA.a_2.Z(HashSet())

    private class ContainsBannerKeyPredicate(private val bannerKey: BannerKey) :
        Sz.h_2<HashSet<BannerKey>, Boolean> {

        // Matches only the exact key, using BannerKey equality over title, text and url.
        override fun apply(t: HashSet<BannerKey>): Boolean {
            return t.contains(bannerKey)
        }
    }

    fun observeCollapsed(bannerKey: BannerKey): Oz.h_2<Boolean> {
        return collapsedKeys.E(ContainsBannerKeyPredicate(bannerKey))
            .J(ErrorToFalseMapper)
            .R(Oz.a_2.LATEST)
    }

    fun setCollapsed(bannerKey: BannerKey, collapsed: Boolean) {
        // A fresh set is used when none is held yet.
        val keys = collapsedKeys.a0() ?: HashSet()
        if (collapsed) {
            keys.add(bannerKey)
        } else {
            keys.remove(bannerKey)
        }
        collapsedKeys.b(keys)
    }

    private object ErrorToFalseMapper : Sz.h_2<Throwable, Boolean> {
        /**
         * An error is reported as "not collapsed" rather than ending observation.
         */
        override fun apply(t: Throwable): Boolean {
            return false
        }
    }
}
