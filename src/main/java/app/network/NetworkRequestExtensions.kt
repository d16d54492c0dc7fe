package app.network

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

/*
 * Extensions for [NetworkRequest] which provide backwards compatible access to its
 * capabilities and transport types.
 */

/**
 * The array of capabilities which this [NetworkRequest] requires.
 */
val NetworkRequest.capabilitiesCompat: IntArray
    get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 the request reports its own capabilities. Below that, each listed
            // constant is probed with hasCapability and kept in list order, so a capability
            // missing from the list is never reported. For example, a request built with INTERNET
            // and NOT_METERED yields those two, INTERNET first. An empty array means no listed
            // capability is required.
            NetworkRequestReader.getCapabilities(this)
        } else {
            // Check the list of capabilities this request requires and only add them
            // to the list if they are required. We must manually check each capability.
            listOf(
                NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL,
                NetworkCapabilities.NET_CAPABILITY_CBS,
                NetworkCapabilities.NET_CAPABILITY_DUN,
                NetworkCapabilities.NET_CAPABILITY_EIMS,
                NetworkCapabilities.NET_CAPABILITY_ENTERPRISE,
                NetworkCapabilities.NET_CAPABILITY_FOREGROUND,
                NetworkCapabilities.NET_CAPABILITY_FOTA,
                NetworkCapabilities.NET_CAPABILITY_HEAD_UNIT,
                NetworkCapabilities.NET_CAPABILITY_IA,
                NetworkCapabilities.NET_CAPABILITY_IMS,
                NetworkCapabilities.NET_CAPABILITY_INTERNET,
                NetworkCapabilities.NET_CAPABILITY_MCX,
                NetworkCapabilities.NET_CAPABILITY_MMS,
                NetworkCapabilities.NET_CAPABILITY_MMTEL,
                NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
                NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
                NetworkCapabilities.NET_CAPABILITY_PRIORITIZE_BANDWIDTH,
                NetworkCapabilities.NET_CAPABILITY_PRIORITIZE_LATENCY,
                NetworkCapabilities.NET_CAPABILITY_RCS,
                NetworkCapabilities.NET_CAPABILITY_SUPL,
                NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_WIFI_P2P,
                NetworkCapabilities.NET_CAPABILITY_XCAP
            )
                .filter { NetworkRequestFactory.hasCapability(this, it) }
                .toIntArray()
        }

/**
 * The array of transport types which this [NetworkRequest] requires.
 */
val NetworkRequest.transportTypesCompat: IntArray
    get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 the request reports its own transports. Below that, each listed
            // transport is probed and kept in list order, so one missing from the list is never
            // reported. For example, a request for WIFI and CELLULAR yields CELLULAR then WIFI. An
            // empty array means no listed transport is required.
            NetworkRequestReader.getTransportTypes(this)
        } else {
            // Check the list of transport types this request requires and only add them
            // to the list if they are required. We must manually check each transport type.
            listOf(
                NetworkCapabilities.TRANSPORT_BLUETOOTH,
                NetworkCapabilities.TRANSPORT_CELLULAR,
                NetworkCapabilities.TRANSPORT_ETHERNET,
                NetworkCapabilities.TRANSPORT_LOWPAN,
                NetworkCapabilities.TRANSPORT_THREAD,
                NetworkCapabilities.TRANSPORT_USB,
                NetworkCapabilities.TRANSPORT_VPN,
                NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.TRANSPORT_WIFI_AWARE
            )
                .filter { NetworkRequestFactory.hasTransport(this, it) }
                .toIntArray()
        }
