// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.data

/** Which sides of a document were captured. */
enum class CapturedSides {
    FRONT_ONLY,
    FRONT_AND_BACK,
}
