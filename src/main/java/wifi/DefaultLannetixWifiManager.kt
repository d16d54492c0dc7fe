/*
 * Reports through a feature toggle whether the app should offer to add Wi-Fi network suggestions,
 * and onRefresh adds one suggestion per configured SSID. The flow emits false and closes when
 * either system service is missing, Wi-Fi is off, or every configured SSID is already suggested.
 * Otherwise it registers a Wi-Fi network callback and first emits whether the active network is
 * not Wi-Fi. After that it emits false whenever a Wi-Fi network appears and true once the last one
 * is lost. The callback is unregistered when collection stops, and conflation keeps only the
 * latest value for slow collectors.
 */
package wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import androidx.core.content.getSystemService
import app.config2.FeatureFlags2
import app.flags.FeatureToggle
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DefaultLannetixWifiManager(
    private val context: Context,
    coroutineDispatcherProvider: DispatcherProvider,
    private val featureConfig: FeatureFlags2,
) : FeatureToggle {
    /**
     * callbackFlow is cold, so each collector of isEnabled runs this block again and registers its
     * own callback.
     */
    private val canSuggestFlow: Flow<Boolean> =

            callbackFlow<Boolean> {
                val cm = context.getSystemService<ConnectivityManager>()
                val wm = context.getSystemService<WifiManager>()

                if (cm == null || wm == null) {
                    channel.trySend(false)
                    channel.close()
                    return@callbackFlow
                }

                if (!wm.isWifiEnabled) {
                    channel.trySend(false)
                    channel.close()
                    return@callbackFlow
                }

                // Example: with configured SSIDs A and B and only A already suggested, this is
                // false and the flow goes on to register the callback.
                if (wm.hasAllSuggestions()) {
                    channel.trySend(false)
                    channel.close()
                    return@callbackFlow
                }

                val callback =
                    NetworkAvailabilityCallback(this)
                cm.registerNetworkCallback(
                    NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
                    callback,
                )

                // We want to prompt the user for network suggestions only when their primary route isn't wifi
                channel.trySend(!cm.isActiveNetworkWifi())

                // This keeps the producer open until the collector cancels, so the callback lives
                // exactly as long as the collection.
                awaitClose {
                    cm.unregisterNetworkCallback(callback)
                }
            }.flowOn(coroutineDispatcherProvider.io)
        .conflate()

    override fun isEnabled(): Flow<Boolean> = canSuggestFlow

    override fun onRefresh() {
        // Without a WifiManager, onRefresh does nothing.
        val wm = context.getSystemService<WifiManager>() ?: return
        val networkSuggestions =
            featureConfig.lannetixNetworks.value
                .map {
                    WifiNetworkSuggestion.Builder().setSsid(it.ssid).build()
                }
        wm.addNetworkSuggestions(networkSuggestions)
    }

    private fun WifiManager.hasAllSuggestions(): Boolean {
        // Added suggestions can only be read from API 30 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return true

        val supported = featureConfig.lannetixNetworks.value
        // all() on an empty list is true, so with no configured networks the flow emits false.
        return supported
            .all { desired ->
                networkSuggestions
                    .any { suggestion ->
                        suggestion.ssid == desired.ssid
                    }
            }
    }

    /**
     * With no active network, or no capabilities for it, this is false, so the initial emission is
     * true.
     */
    private fun ConnectivityManager.isActiveNetworkWifi(): Boolean =
        activeNetwork?.let { getNetworkCapabilities(it) }
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    private class NetworkAvailabilityCallback(
        private val producerScope: ProducerScope<Boolean>,
    ) : ConnectivityManager.NetworkCallback() {
        /**
         * Example: if A and B are available and A is lost, the set still holds B, so the callback
         * emits false and not true.
         */
        private val activeNetworks = mutableSetOf<Network>()

        override fun onAvailable(network: Network) {
            activeNetworks.add(network)
            producerScope.channel.trySend(false)
        }

        override fun onLost(network: Network) {
            activeNetworks.remove(network)
            producerScope.channel.trySend(activeNetworks.isEmpty())
        }
    }
}
