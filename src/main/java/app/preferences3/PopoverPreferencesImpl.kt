/*
 * Stores one availability flag per popover under the popover's enum name, using suspend calls on
 * top of the Rx PreferenceStore.
 */
package app.preferences3

import app.popover.PopoverId
import app.popover.PopoverPreferences
import app.preferences.PreferenceStore
import com.ixlelia.lhgroupapp.core.preferences.ValueNotInitializedException
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.rx3.await

class PopoverPreferencesImpl(private val commonPreferences: PreferenceStore) : PopoverPreferences {
    override suspend fun setIsAvailable(popoverId: PopoverId, isAvailable: Boolean) {
        // Failures while storing the flag are ignored.
        runCatching {
            commonPreferences.putBoolean(popoverId.name, isAvailable).await()
        }
    }

    /**
     * A popover that was never stored reads as available: ValueNotInitializedException maps to
     * true, any other error maps to false, and an empty result also gives false.
     */
    override suspend fun getIsAvailable(popoverId: PopoverId): Boolean = runCatching {
        commonPreferences.getBoolean(popoverId.name).awaitFirstOrNull()
    }.getOrElse { e -> e is ValueNotInitializedException } ?: false
}
