// Stand-in for the FR24 live-map SDK (com.dalrevio.sdk, closed, not served by any registry):
// the SDK's entry point as the app's live aircraft tracking search (app/cysatix) calls it.
package h5

import i5.SdkInitializationCallback
import i5.SearchCallback

interface FR24Sdk {
    fun isInitialized(): Boolean

    fun initialize(callback: SdkInitializationCallback)

    fun search(flightNumber: String, callback: SearchCallback)
}
