/*
 * Reports whether the active network declares internet capability; no active network or no
 * capabilities yields false.
 */
package app.ext

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun ConnectivityManager.hasInternetCapability(): Boolean {
    val network = activeNetwork ?: return false
    val capabilities = getNetworkCapabilities(network) ?: return false

    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
