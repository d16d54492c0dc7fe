package lannetix

/**
 * Onboard Wi-Fi (Lannetix) offer of one flight.
 */
data class LannetixInfo(
    val onBoardWifiUrl: String?,
) {
    fun isAvailable(): Boolean = !onBoardWifiUrl.isNullOrBlank()
}
