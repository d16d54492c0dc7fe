/*
 * Holds one failed trip's PNR, status code and name. Its string form is built by hand instead of
 * using the data class default.
 */
package app.trips.profile

import app.booking.AppConfig

data class TripError(
    val pnr: String,
    val statusCode: Int,
    val name: String
) {

    /**
     * The empty companion lets other code declare extension functions on TripError.Companion.
     */
    companion object {}

    // The PNR is masked outside debug builds.
    override fun toString(): String {

        val _pnr = if (AppConfig.isDebug) {
            pnr
        } else {
            "█████"
        }

        return "TripError(pnr='$_pnr', statusCode=$statusCode, name='$name')"
    }
}
