// Stand-in for the FR24 live-map SDK's map fragment (com.dalrevio.sdk, closed, not served by any registry):
// the members the app's live aircraft tracking search calls. Without the flight radar service it shows no map
// and, like the headless client, never initializes.
package com.dalrevio.sdk

import androidx.fragment.app.Fragment
import h5.FR24Sdk
import i5.FlightPanelVisibleCallback
import i5.SdkInitializationCallback
import i5.SearchCallback

class FR24SupportFragment : Fragment(), FR24Sdk {

    private var followEnabled = false

    override fun isInitialized(): Boolean = false

    override fun initialize(callback: SdkInitializationCallback) = callback.onError()

    override fun search(flightNumber: String, callback: SearchCallback) =
        callback.onError("no flight radar service for $flightNumber")

    fun showFlightPanel(flightId: String, callback: FlightPanelVisibleCallback?) {
        callback?.onError("no flight radar service for $flightId")
    }

    fun setFollowEnabled(enabled: Boolean) {
        followEnabled = enabled
    }
}
