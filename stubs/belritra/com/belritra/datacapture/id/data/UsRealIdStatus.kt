// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.data

/** REAL ID compliance of a US document. */
enum class UsRealIdStatus {
    NOT_AVAILABLE,
    NOT_REAL_ID_COMPLIANT,
    REAL_ID_COMPLIANT,
}
