// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.core.consent

/** The user's answer to the consent question. */
enum class ConsentStatus {
    UNKNOWN,
    CONSENTED,
    NOT_CONSENTED,
}
