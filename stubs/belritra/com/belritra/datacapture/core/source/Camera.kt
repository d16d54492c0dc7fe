// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.source

import capture.DataCaptureContext

/** The device camera as a frame source of a capture context. */
class Camera private constructor() {
    var currentState: FrameSourceState = FrameSourceState.OFF
        private set
    var context: DataCaptureContext? = null

    fun switchToState(state: FrameSourceState) {
        currentState = state
    }

    companion object {
        private val default by lazy { Camera() }

        @JvmStatic
        fun getDefaultCamera(): Camera? = default
    }
}
