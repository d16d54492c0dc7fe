package app.network

import android.net.NetworkRequest

/**
 * A class used to retrieve data out of [NetworkRequest]s through `NetworkRequest#getCapabilities` and
 * `NetworkRequest#getTransportTypes`, used on API 31 and above.
 */
internal object NetworkRequestReader {
    /**
     * Calls getters added in API 31; callers must check SDK_INT >= 31 first, as the extensions do.
     */
    fun getCapabilities(request: NetworkRequest): IntArray {
        return request.capabilities
    }

    fun getTransportTypes(request: NetworkRequest): IntArray {
        return request.transportTypes
    }
}
