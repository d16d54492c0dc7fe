// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.data

/** Kind of identity document. */
enum class IdCaptureDocumentType {
    ID_CARD,
    DRIVER_LICENSE,
    PASSPORT,
    VISA_ICAO,
    REGION_SPECIFIC,
    RESIDENCE_PERMIT,
    HEALTH_INSURANCE_CARD,
}
