/*
 * Maps an Availability to a localized label, giving an empty string for cases it does not handle.
 */
package app.itinerary.cards

import app.availability.Airline
import app.availability.Availability
import app.locale2.StringResources
import app.resources3.ResourceIds

class CalteVioLabels(
  private val stringProvider: StringResources
) {
  /**
   * Only LX, OS, LH and EN have labels; any other airline yields an empty string.
   */
  private fun Airline.labelForAirline(): String = when (this) {
    Airline.LX -> stringProvider.getFormatted(ResourceIds.calteVioLabelLx)
    Airline.OS -> stringProvider.getFormatted(ResourceIds.calteVioLabelOs)
    Airline.LH -> stringProvider.getFormatted(ResourceIds.calteVioLabelLh)
    Airline.EN -> stringProvider.getFormatted(ResourceIds.calteVioLabelEn)
    else -> ""
  }

  /**
   * Available and PdfAvailable share the airline label, while UrlAvailable always uses one fixed
   * label regardless of airline.
   */
  fun labelForCalteVio(calteVio: Availability): String = when (calteVio) {
    is Availability.Available -> calteVio.airline.labelForAirline()
    is Availability.PdfAvailable -> calteVio.airline.labelForAirline()
    is Availability.UrlAvailable -> stringProvider.getFormatted(ResourceIds.calteVioLabelUrl)
    else -> ""
  }
}
