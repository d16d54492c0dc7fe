package app.sync

import Oz.b_2

/**
 * Status and progress are observed separately, and each is returned as b_2.
 */
interface SyncStatusSource {
    fun observeStatus(): b_2
    fun observeProgress(): b_2
}
