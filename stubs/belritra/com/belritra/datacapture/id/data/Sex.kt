// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.data

/** Sex of the document holder. */
enum class Sex {
    FEMALE,
    MALE,
    UNSPECIFIED,
}
