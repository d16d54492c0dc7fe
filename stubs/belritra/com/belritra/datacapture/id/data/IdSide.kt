// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.data

/** Side of a document. */
enum class IdSide {
    FRONT,
    BACK,
}
