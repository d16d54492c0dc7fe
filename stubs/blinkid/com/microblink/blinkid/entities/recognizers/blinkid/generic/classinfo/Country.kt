// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo

/** Issuing country of a recognized document. */
enum class Country {
    BELGIUM,
    BOLIVIA,
    CANADA,
    COLOMBIA,
    GERMANY,
    GUATEMALA,
    IRELAND,
    MEXICO,
    NONE,
    PAKISTAN,
    PERU,
    PHILIPPINES,
    SINGAPORE,
    SWEDEN,
    USA,
}
