// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.core.consent

/** The purposes a user can consent to, in the SDK's order. */
enum class ConsentCategory {
    ANALYTICS,
    AFFILIATES,
    DISPLAY_ADS,
    EMAIL,
    PERSONALIZATION,
    SEARCH,
    SOCIAL,
    BIG_DATA,
    MOBILE,
    ENGAGEMENT,
    MONITORING,
    CRM,
    CDP,
    COOKIEMATCH,
    MISC,
}
