package app.lannetix

import app.booking3.Flight
import lannetix.LannetixInfo

class LannetixMapper {

    /**
     * Onboard Wi-Fi counts as offered when the flight carries a Wi-Fi portal URL.
     */
    fun map(flight: Flight): LannetixInfo = LannetixInfo(onBoardWifiUrl = flight.onBoardWifiUrl)
}
