/*
 * Reports connectivity as true only when an active network exists and declares internet
 * capability; that capability is the network's claim and is not checked for validation here.
 */
package network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal class ConnectivityNetworkChecker(
    private val connectivityManager: ConnectivityManager
) : ConnectivityManager2 {

    override fun isConnected(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
