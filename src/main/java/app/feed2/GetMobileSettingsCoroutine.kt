/*
 * Refreshes the mobile settings, then reports the outcome on the provider's dispatcher. run awaits
 * the refresh use case in the calling context and then switches context. request.first gets
 * onSuccess or onError, and request.second's sdkInitCallback gets the same outcome. On success the
 * shared trail colour table is set up between those two calls.
 */
package app.feed2

import com.dalrevio.sdk.internal.stuff.ColorTable
import com.google.gson.JsonArray
import kotlinx.coroutines.withContext

class GetMobileSettingsCoroutine(proxy: FlightFeedService, request: ResourcePair) {

    private val proxy: FlightFeedService
    private val request: ResourcePair

    init {
        this.proxy = proxy
        this.request = request
    }

    suspend fun run() {
        val success = proxy.refreshMobileSettingsUseCase.execute()

        withContext(proxy.coroutineContextProvider.dispatcher) {
            val callback = request.first
            val panel = request.second
            if (success) {
                callback?.onSuccess()
                val settings = panel.mobileSettingsProvider.settings
                // Missing settings give an empty array.
                val colors = settings?.map?.trailColourByMeters ?: JsonArray()
                // The colour table is created once and shared afterwards
                if (ColorTable.instance == null) {
                    ColorTable.instance = ColorTable(colors)
                }
                panel.colorTable = ColorTable.instance!!

                panel.sdkInitCallback?.onSuccess()
            } else {
                callback?.onError()
                panel.sdkInitCallback?.onError()
            }
        }
    }
}
