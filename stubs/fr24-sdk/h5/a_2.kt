// Stand-in for the FR24 live-map SDK's headless client (closed SDK, not served by any registry). There is no
// flight radar service here, so the client never initializes: initialize and search report an error, and the
// app shows the flight without live tracking.
package h5

import android.content.Context
import i5.SdkInitializationCallback
import i5.SearchCallback

@Suppress("ClassName")
class a_2(@Suppress("UNUSED_PARAMETER") context: Context) : FR24Sdk {

    private var apiKey: String? = null

    /** Sets the API key the client authenticates with. */
    fun a(apiKey: String) {
        this.apiKey = apiKey
    }

    override fun isInitialized(): Boolean = false

    override fun initialize(callback: SdkInitializationCallback) = callback.onError()

    override fun search(flightNumber: String, callback: SearchCallback) =
        callback.onError("no flight radar service for $flightNumber")
}
