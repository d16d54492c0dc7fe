// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.metadata

/** Callbacks for what the runner reports besides results. */
class MetadataCallbacks {
    private var quadDetectionCallback: QuadDetectionCallback? = null

    fun setQuadDetectionCallback(callback: QuadDetectionCallback?) {
        quadDetectionCallback = callback
    }

    fun getQuadDetectionCallback(): QuadDetectionCallback? = quadDetectionCallback
}
