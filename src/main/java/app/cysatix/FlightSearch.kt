/*
 * Wraps the callback-based FR24 SDK in a Flow that reports the progress of one flight-number
 * search. The flow emits SearchLoading first, initializes the SDK if needed, and then searches.
 * When the SDK object is also an FR24SupportFragment, a found flight is shown in its panel. In
 * that case success is emitted only once the panel reports it is visible. Error paths emit
 * SearchError and close the channel.
 */
package app.cysatix

import com.dalrevio.sdk.FR24SupportFragment
import h5.FR24Sdk
import i5.FlightPanelVisibleCallback
import i5.SdkInitializationCallback
import i5.SearchCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun searchFlight(fr24SdkBase: FR24Sdk, flightNumber: String): Flow<FlightSearchState> =
    callbackFlow {
        // trySendBlocking is used here and in the callbacks because those callbacks are not
        // suspending. It blocks the calling thread only while the channel buffer is full.
        trySendBlocking(FlightSearchState.SearchLoading)
        if (!fr24SdkBase.isInitialized()) {
            val listener = fr24SdkBase.toSdkInitListener(this, flightNumber = flightNumber)
            fr24SdkBase.initialize(listener)
        } else {
            val callback = fr24SdkBase.toSearchCallback(this)
            fr24SdkBase.search(flightNumber, callback)
        }
        // Suspends until a callback closes the channel or the collector cancels. Without this,
        // callbackFlow fails as soon as the block returns.
        awaitClose()
    }

private fun FR24Sdk.toSearchCallback(channel: ProducerScope<FlightSearchState>): SearchCallback = object : SearchCallback {
    override fun onFlightFound(flightId: String) {
        // Only a fragment can display the panel. In the other branch, success is sent without
        // closing the channel, so the flow ends only when the collector cancels.
        if (this@toSearchCallback is FR24SupportFragment) {
            val callback = toInitCallback(channel)
            this@toSearchCallback.showFlightPanel(flightId, callback)
        } else {
            channel.trySendBlocking(FlightSearchState.FlightSearchSuccess)
        }
    }

    override fun onError(errorMessage: String) {
        channel.trySendBlocking(FlightSearchState.SearchError(errorMessage))
        channel.close()
    }
}

private fun FR24Sdk.toSdkInitListener(
    channel: ProducerScope<FlightSearchState>,
    flightNumber: String,
): SdkInitializationCallback = object : SdkInitializationCallback {
    override fun onError() {
        // The initialization callback carries no detail, so a fixed message is reported.
        val error = "Something went wrong with Flight radar SDK initialization"
        channel.trySendBlocking(FlightSearchState.SearchError(error))
        channel.close()
    }

    override fun onSuccess() {
        // After a successful init, the same flight number is searched on the same channel,
        // rejoining the already-initialized path.
        val callback = toSearchCallback(channel)
        search(flightNumber, callback)
    }
}

private fun FR24Sdk.toInitCallback(channel: ProducerScope<FlightSearchState>): FlightPanelVisibleCallback =
    object : FlightPanelVisibleCallback {
        override fun onError(errorMessage: String) {
            channel.trySendBlocking(FlightSearchState.SearchError(errorMessage))
            channel.close()
        }

        override fun onSuccess() {
            if (this@toInitCallback is FR24SupportFragment) {
                // Turns on following the displayed flight before success is reported.
                setFollowEnabled(true)
            }
            channel.trySendBlocking(FlightSearchState.FlightSearchSuccess)
            channel.close()
        }
    }
