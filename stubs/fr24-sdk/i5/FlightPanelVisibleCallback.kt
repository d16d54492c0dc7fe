// Stand-in for the FR24 live-map SDK's flight panel callback (closed SDK, not served by any registry).
package i5

interface FlightPanelVisibleCallback {
    fun onError(errorMessage: String)

    fun onSuccess()
}
