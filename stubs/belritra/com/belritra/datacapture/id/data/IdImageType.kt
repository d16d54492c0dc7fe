// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.data

/** Images a capture can return. */
enum class IdImageType {
    FACE,
    CROPPED_DOCUMENT,
    FRAME,
}
