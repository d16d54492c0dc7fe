// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.core.consent

/**
 * Holds the user's consent status and categories in memory. reset() brings both back to their
 * defaults: UNKNOWN and no categories.
 */
class ConsentManager {

    var userConsentStatus: ConsentStatus = ConsentStatus.UNKNOWN

    var userConsentCategories: Set<ConsentCategory>? = null

    fun reset() {
        userConsentStatus = ConsentStatus.UNKNOWN
        userConsentCategories = null
    }
}
