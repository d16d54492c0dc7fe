// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.data

/** Which zone of a document was localized. */
enum class NativeLocalizedIdType {
    VIZ,
    MRZ,
    BARCODE,
}
