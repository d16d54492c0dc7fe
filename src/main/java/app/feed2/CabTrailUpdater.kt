/*
 * Keeps the map's flight trail and cab display in step with incoming cab data for the flight the
 * panel is currently showing. Data for any other flight id is ignored. The trail list is extended
 * with the flight's current position and redrawn as one polyline per pair of adjacent points,
 * limited to the newest points, plus a leg to the arrival airport. Progress, cab details, map
 * padding and airport codes are then refreshed. Errors are only logged.
 */
package app.feed2

import com.dalrevio.sdk.internal.entity.CabData
import com.dalrevio.sdk.internal.entity.CabDataTrail

class CabTrailUpdater(private val host: FlightMapController.FlightMapPanel) {

    companion object {
        /**
         * Does nothing until the map exists; only the bottom padding is set, to the anchor's
         * current height.
         */
        private fun FlightMapController.FlightMapPanel.updateMapPadding() {
            val gm = googleMap ?: return
            // Match the map's bottom padding to the height of the small cab anchor view.
            gm.setPadding(0, 0, 0, smallCabSizeAnchor.height)
        }
    }

    fun onCabData(cabData: CabData, flightId: String) {
        if (host.uniqueId == flightId) {
            host.cabData = cabData

            host.flightData?.also { flightData ->
                if (cabData.trail.isNotEmpty()) {
                    var startIndex = 0
                    val maxPoints = 1500
                    // startIndex is computed before the append below, so with 2000 points it is
                    // 500. After the append the size is 2001, and the loop draws 1500 segments
                    // ending at the current position.
                    if (cabData.trail.size > maxPoints) startIndex = cabData.trail.size - maxPoints
                    // This mutates cabData.trail, which the host has just stored. The new point
                    // takes the color of the previous last point.
                    cabData.trail.add(CabDataTrail(flightData, cabData.trail[cabData.trail.size - 1].color))

                    val chunkCount = cabData.trail.size
                    // Cleared before refilling so the list holds only this pass's segments;
                    // segments that return null are skipped.
                    host.trailPolylines.clear()
                    for (i in startIndex until chunkCount - 1) {
                        val from = cabData.trail[i]
                        val to = cabData.trail[i + 1]
                        val polyline = host.addTrailSegment(from.pos, to.pos, host.trailWidth, from.color)
                        if (polyline != null) host.trailPolylines.add(polyline)
                    }

                    //Add segment between current pos and arrival airport
                    cabData.arrivalAirport.pos?.let {
                        // Starts from the flight's live position rather than from the last trail
                        // point.
                        host.addTrailSegment(flightData.geoPos, it, host.trailWidth, Int.MIN_VALUE)?.also { p ->
                            host.trailPolylines.add(p)
                        }
                    }
                }
            }

            host.showFlightProgress(host.flightData, cabData)

            host.showCabData(cabData)

            // Posted so the padding reads the anchor's height after the view work queued by
            // showCabData.
            host.smallCabSizeAnchor.post {
                host.updateMapPadding()
            }

            host.fr24Flight?.also {
                it.updateWithCabData(cabData)
                host.setFlightProgress(it)
            }

            if (host.flightRepository.showAllAirports) {
                host.departureIata = cabData.departureAirport.iataCode
                host.arrivalIata = cabData.arrivalAirport.iataCode
            }
        }
    }

    fun onCabError(errorMessage: String) {
        DebugLog.log("getTrace ${host.uniqueId} onError $errorMessage")
    }

}
