/*
 * Hosts the flight map as an Android Fragment and passes each lifecycle event and public SDK call
 * on to one FlightMapController. The controller is built lazily from SdkApplication's shared
 * providers, so onCreate runs SdkApplication.initialize before onCreateView first touches it. Some
 * lifecycle calls go to the controller itself and others go straight to its panel or the panel's
 * mapView. State written in onSaveInstanceState comes back through the bundle handed to
 * onActivityCreated.
 */
package com.dalrevio.sdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.FR24Sdk
import api.MapType
import callbacks.FlightPanelVisibleCallback
import callbacks.SdkInitializationCallback
import callbacks.SearchCallback
import com.dalrevio.sdk.entity.FR24FlightPanelStyle
import app.feed2.DebugLog
import app.feed2.FlightMapController
import app.irregular2.SdkApplication

/**
 * FR24 SDK Fragment.
 * To get access to SDK see methods inherited from FR24Sdk
 *
 */
class FR24SupportFragment : Fragment(), FR24Sdk {

    /**
     * Built on first access, which in the normal lifecycle is onCreateView; every later lifecycle
     * and SDK call reuses this single instance.
     */
    private val controller by lazy {
        FlightMapController(
            SdkApplication.applicationContext,
            SdkApplication.mobileSettingsProvider.value,
            SdkApplication.apiKeyProvider.value,
            SdkApplication.flightFeedSource.value,
            SdkApplication.clock.value,
            SdkApplication.refreshMobileSettingsUseCase.value,
            SdkApplication.channelPair.value,
            SdkApplication.sharedPreferences.value,
        )
    }

    override fun onCreate(savedInstances: Bundle?) {
        super.onCreate(savedInstances)
        // If the fragment has no activity yet, no SdkApplication initialization happens here.
        activity?.application?.let {
            SdkApplication.initialize(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return controller.createView(inflater, container)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstances: Bundle?) {
        super.onActivityCreated(savedInstances)
        val activity = requireActivity()
        // Restores the panel from the same bundle that onSaveInstanceState filled through
        // controller.onSaveState; on a first creation the bundle is null.
        controller.panel.onCreatePanel(savedInstances, activity, activity.resources)
    }

    override fun onResume() {
        super.onResume()
        with(controller.panel) {
            DebugLog.log("onResume")
            // Clearing isPaused and resuming the map view happen on every resume, unlike start
            // below, because isStarted is set before start and nothing here sets it back.
            isPaused = false
            mapView.onResume()
            // Start the panel only on the first resume
            if (!isStarted) {
                isStarted = true
                start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing goes through the controller, while resume above drives the panel and mapView
        // directly.
        controller.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        controller.panel.mapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.panel.mapView.onDestroy()
    }

    override fun onSaveInstanceState(savedInstances: Bundle) {
        super.onSaveInstanceState(savedInstances)
        controller.onSaveState(savedInstances)
    }

    /////////////////////// FR24Sdk ///////////////////////////////

    fun showFlightPanel(flightId: String, flightPanelVisibleCallback: FlightPanelVisibleCallback?) {
        // Showing the panel is done as a search by flight id, with the nullable callback passed
        // through unchanged.
        controller.searchFlightId(flightId, flightPanelVisibleCallback)
    }

    fun dismissFlightPanel() {
        // Dismissal is carried out by re-enabling follow-plane on the controller.
        controller.enableFollowPlane()
    }

    fun setMapType(mapType: MapType) {
        controller.setMapType(mapType)
    }

    override fun setInitCallback(sdkInitializationCallback: SdkInitializationCallback) {
        controller.setInitCallback(sdkInitializationCallback)
    }

    override fun isSdkReady(): Boolean {
        return controller.isSdkReady()
    }

    override fun searchFlight(flightNumber: String, searchCallback: SearchCallback) {
        controller.searchFlight(flightNumber, searchCallback)
    }

    fun setApiKey(apiKey: String) {
        controller.setApiKey(apiKey)
    }

    fun setFlightPanelStyle(flightPanelStyle: FR24FlightPanelStyle) {
        with(controller.panel) {
            // The style is stored on the panel first, so applyPanelColors repaints with the new
            // one.
            this.flightPanelStyle = flightPanelStyle
            if (flightPanelStyle != null) {
                applyPanelColors()
            }
        }
    }

    fun setFollowEnabled(enabled: Boolean) {
        // Writes the panel's follow flag directly, without going through the controller.
        controller.panel.isFollowPlane = enabled
    }
}
