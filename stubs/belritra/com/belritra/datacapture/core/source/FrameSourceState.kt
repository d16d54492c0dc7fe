// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.source

/** State of a frame source such as the camera. */
enum class FrameSourceState {
    OFF,
    ON,
    STANDBY,
}
