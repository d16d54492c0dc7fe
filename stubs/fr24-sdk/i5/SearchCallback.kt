// Stand-in for the FR24 live-map SDK's flight search callback (closed SDK, not served by any registry).
package i5

interface SearchCallback {
    fun onFlightFound(flightId: String)

    fun onError(errorMessage: String)
}
