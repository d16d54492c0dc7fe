// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.core.consent

import android.content.Context
import com.tealium.core.TealiumConfig

/**
 * Keeps the user's consent status and categories for the instance's account and profile in the
 * app's shared preferences, so they outlive the process, as the SDK's do. Setting categories
 * consents to them (none: NOT_CONSENTED, no categories); setting the status sets the categories
 * with it (CONSENTED: all of them, otherwise none). reset() brings both back to their defaults:
 * UNKNOWN and no categories.
 */
class ConsentManager(config: TealiumConfig) {

    private val preferences = config.application.getSharedPreferences(
        "tealium.consent.${config.accountName}.${config.profileName}", Context.MODE_PRIVATE
    )

    var userConsentStatus: ConsentStatus
        get() = preferences.getString(STATUS, null)?.let(ConsentStatus::valueOf) ?: ConsentStatus.UNKNOWN
        set(value) = store(value, if (value == ConsentStatus.CONSENTED) ConsentCategory.values().toSet() else null)

    var userConsentCategories: Set<ConsentCategory>?
        get() = preferences.getStringSet(CATEGORIES, null)?.map(ConsentCategory::valueOf)?.toSet()
        set(value) =
            if (value.isNullOrEmpty()) store(ConsentStatus.NOT_CONSENTED, null)
            else store(ConsentStatus.CONSENTED, value)

    fun reset() {
        preferences.edit().clear().apply()
    }

    private fun store(status: ConsentStatus, categories: Set<ConsentCategory>?) {
        preferences.edit()
            .putString(STATUS, status.name)
            .putStringSet(CATEGORIES, categories?.map { it.name }?.toSet())
            .apply()
    }

    private companion object {
        const val STATUS = "status"
        const val CATEGORIES = "categories"
    }
}
