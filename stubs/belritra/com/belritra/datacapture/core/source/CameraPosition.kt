// Stand-in for the Belritra data-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.source

/** Which camera of the device. */
enum class CameraPosition {
    USER_FACING,
    WORLD_FACING,
    UNSPECIFIED,
}
