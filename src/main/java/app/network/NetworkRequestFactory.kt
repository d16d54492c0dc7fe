/*
 * Builds NetworkRequest objects from arrays of capability and transport ids, optionally wrapped in
 * NetworkRequestCompat. It also exposes thin hasCapability and hasTransport checks, which the
 * compat extensions use before API 31 to probe a request one id at a time.
 */
package app.network

import android.net.NetworkRequest
import androidx.work.Logger

/**
 * A factory helper class used to create new [NetworkRequest] objects.
 */
object NetworkRequestFactory {

    fun createCompat(
        capabilities: IntArray,
        transports: IntArray,
    ): NetworkRequestCompat {
        return NetworkRequestCompat(buildRequest(capabilities, transports))
    }

    @JvmStatic
    fun buildRequest(
        capabilities: IntArray,
        transports: IntArray,
    ): NetworkRequest {
        return NetworkRequest.Builder().run {
            for (capability in capabilities) {
                // A capability the builder rejects with IllegalArgumentException is logged under
                // NetworkRequestCompat.tag and skipped, so the request is still built without it.
                try {
                    addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    // Capability rejected by the builder, skip it.
                    Logger.get().warning(NetworkRequestCompat.tag, "Ignoring adding capability '$capability'", e)
                }
            }
            for (transport in transports) {
                // Transport types are added without a catch, so an exception here propagates out
                // of buildRequest.
                addTransportType(transport)
            }
            build()
        }
    }

    fun hasCapability(
        request: NetworkRequest,
        capability: Int,
    ): Boolean {
        return request.hasCapability(capability)
    }

    fun hasTransport(
        request: NetworkRequest,
        transport: Int,
    ): Boolean {
        return request.hasTransport(transport)
    }

}
