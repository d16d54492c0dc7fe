// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.data

/** What of a result is anonymized. */
enum class IdAnonymizationMode {
    NONE,
    FIELDS_ONLY,
    IMAGES_ONLY,
    FIELDS_AND_IMAGES,
}
