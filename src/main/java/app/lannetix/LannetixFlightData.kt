/*
 * Carries a single flag telling whether internet access is available.
 */
package app.lannetix

data class LannetixFlightData(
    val isInternetAvailable: Boolean
)
