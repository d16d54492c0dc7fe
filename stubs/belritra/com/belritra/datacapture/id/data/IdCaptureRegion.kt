// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.data

/** Issuing region of a document; ANY accepts every region. */
enum class IdCaptureRegion {
    ANY,
}
