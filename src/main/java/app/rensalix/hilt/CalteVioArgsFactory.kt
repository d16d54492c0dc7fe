/*
 * Builds the navigation arguments for the menu screen from a flight booking. The booking's
 * calteVio availability is turned into a menu key and then a local file, and separately into a
 * title and a flavor. These are packed with the trip PNR and the way of entry.
 */
package app.rensalix.hilt

import app.booking.emptyString
import app.booking3.FlightBooking
import app.onboard2.CalteVioLocalFileConverter
import app.onboard2.OnboardResourceTranslator
import app.availability.Availability
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

internal class CalteVioArgsFactory(
    private val calteVioLocalFileConverter: CalteVioLocalFileConverter,
    private val calteVioTitleFactory: DefaultCalteVioTitleFactory,
    private val onboardResourceTranslator: OnboardResourceTranslator,
) {

    private fun loadFile(menuUrl: String) =
        calteVioLocalFileConverter.convertUrlToFile(menuUrl)

    private fun getMenuFile(flightBooking: FlightBooking) =
        loadFile(getMenuUrl(flightBooking))

    /**
     * The key from onboardResourceTranslator is what loadFile receives as the URL to convert.
     */
    private fun getMenuUrl(flightBooking: FlightBooking) =
        onboardResourceTranslator.getMenuKey(flightBooking.calteVio)

    fun createArgs(flightBooking: FlightBooking, wayOfEntry: FragmentWayOfEntry): CalteVioFragmentArgs {
        val menuFile = getMenuFile(flightBooking)
        // The flavor is the lowercased name of the airline. Every other menu state gets
        // emptyString().
        val pdfFlavor = if (flightBooking.calteVio is Availability.Available) {
            (flightBooking.calteVio as Availability.Available).airline.name.lowercase()
        } else {
            emptyString()
        }

        // Positional arguments must follow the constructor order: file, title, flavor, PNR, way of
        // entry.
        return CalteVioFragmentArgs(
            menuFile,
            calteVioTitleFactory.mapTitle(flightBooking.calteVio),
            pdfFlavor,
            flightBooking.tripPnr,
            wayOfEntry
        )
    }
}
