/*
 * Supplies display strings for booking details by resolving resource ids through the injected
 * string resources. Missing values fall back to a shared default text.
 */
package app.bookings.details

import app.locale2.StringResources
import app.resources3.ResourceIds
import lannetix.LannetixInfo
import format.DateTimeFormatter2

class BookingTextProvider(private val stringProvider: StringResources, private val dateTimeFormatter: DateTimeFormatter2) {

    fun defaultText(): String = stringProvider.getFormatted(ResourceIds.missingValue)

    /**
     * A null, empty or whitespace-only terminal yields the default text. For example, " " becomes
     * defaultText(), while "2E" is returned unchanged.
     */
    fun terminalOrDefault(terminal: String?): String = terminal.takeIf { !terminal.isNullOrBlank() } ?: defaultText()

    fun gateOrDefault(gate: String?): String = gate.takeIf { !gate.isNullOrBlank() } ?: defaultText()

    fun getFlightStatusText(): String = stringProvider.getFormatted(ResourceIds.flightStatus)

    fun arrivalAirportText(arrivalAirport: String): String = stringProvider.getFormatted(ResourceIds.arrivalAirport, arrivalAirport)

    /**
     * Returns an empty string, not the default text, when Lannetix is unavailable. The string is
     * resolved either way.
     */
    fun getLannetixText(lannetix: LannetixInfo): String = stringProvider.getFormatted(ResourceIds.lannetixAvailable).takeIf { lannetix.isAvailable() }.orEmpty()
}
