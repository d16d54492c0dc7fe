package app.feed2

import android.graphics.Bitmap
import text.StringUtils
import com.dalrevio.sdk.internal.entity.SearchResponse
import com.rentedor.models.entity.FlightData
import callbacks.SearchCallback
import listeners.FeedRequestListener
import listeners.FlightCallback

class FlightMapController {
    class FlightMapPanel {

        class BitmapLoadListener(private val panel: FlightMapPanel) : FlightFeedService.ImageFetchCallback {
            override fun onImageFetched(image: Bitmap?, key: String) {
                val currFlight: FlightData? = panel.currentFlight
                // Images arrive asynchronously. A photo is shown only if its key still matches the
                // current flight's uniqueID, so a late image for another flight is dropped.
                if (currFlight != null && StringUtils.equals(currFlight.uniqueID, key)) {
                    if (image != null) {
                        panel.showPhoto(image)
                    } else {
                        DebugLog.log("Image Bitmap was null$key")
                    }
                }
            }
        }

        class FlightDataListener(private val flightMapPanel: FlightMapPanel) : FlightCallback {
            override fun onError(message: String) {
                flightMapPanel.clearSelection()
            }

            override fun onFlightData(flightData: FlightData) {
                // Flight data is applied only while flightId is non-empty. Otherwise the update is
                // ignored.
                if (flightMapPanel.flightId.length > 0) {
                    flightMapPanel.showAltitudeAndSpeed(flightData)
                    flightMapPanel.showFlightProgress(flightMapPanel.currentFlight, flightMapPanel.cabData)

                    val flight = flightMapPanel.flight
                    if (flight != null) {
                        flight.updateData(flightData)
                        // Progress is set after updateData, so it reflects the values just merged
                        // in.
                        flightMapPanel.setFlightProgress(flightMapPanel.flight)
                    }
                }
            }

        }

        class FlightSearchCallback(
            private val flightNumber: String,
            private val panel: FlightMapPanel,
            private val callback: SearchCallback?
        ) : FeedRequestListener {
            override fun onFailure(query: String, message: String, exception: Exception) {
                // Every result is posted to mainHandler, so the search callback runs on that
                // handler's thread, not the caller's.
                panel.mainHandler.post {
                    if (callback != null) {
                        callback.onError(message)
                    }
                }
            }

            override fun onSearchResponse(response: SearchResponse) {
                // Only the first live flight with a matching number is reported
                for (f in response.flightsLive) {
                    val n = f.flightNumber
                    // contentEquals compares characters exactly, so numbers that differ only in
                    // case do not match.
                    if (n.contentEquals(flightNumber)) {
                        val id = f.id
                        panel.mainHandler.post {
                            if (callback != null) {
                                callback.onSuccess(id!!)
                            }
                        }
                        return
                    }
                }

                // Reached only when no live flight matches, including when the list is empty.
                panel.mainHandler.post {
                    if (callback != null) {
                        callback.onError("Flight $flightNumber not found")
                    }
                }
            }

        }

        class MobileSettingsCallback(private val panel: FlightMapPanel) : PanelCallback {
            override fun onError() {
                DebugLog.log("Mobile settings error (3)")
                // The loading flag is cleared on both outcomes, but only success goes on to
                // setupMap.
                panel.settingsLoading = false
            }

            override fun onSuccess() {
                DebugLog.log("Mobile settings parsed (3)")
                panel.settingsLoading = false
                panel.setupMap()
            }

        }
    }
}
