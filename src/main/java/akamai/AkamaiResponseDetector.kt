/*
 * Treats a response as blocked only when the status is 403 and the Server header is exactly
 * AkamaiGHost.
 */
package akamai

import okhttp3.Response

internal class AkamaiResponseDetector {

    fun isAkamaiBlocked(response: Response): Boolean {
        return response.isAkamaiServer() && response.isForbidden()
    }

    private fun Response.isAkamaiServer(): Boolean {
        return getServerHeader() == AKAMAI_GHOST_SERVER_HEADER
    }

    private fun Response.isForbidden() = code == 403

    /**
     * A missing Server header is read as an empty string, so it never matches; the comparison is
     * case-sensitive.
     */
    private fun Response.getServerHeader() = headers[SERVER_HEADER_KEY].orEmpty()

    private companion object {
        const val AKAMAI_GHOST_SERVER_HEADER = "AkamaiGHost"
        const val SERVER_HEADER_KEY = "Server"
    }

}
