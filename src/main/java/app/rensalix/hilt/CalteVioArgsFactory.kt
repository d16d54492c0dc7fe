package app.rensalix.hilt

import app.booking.Hashes
import app.booking3.FlightBooking
import app.onboard2.CalteVioLocalFileConverter
import app.onboard2.OnboardResourceTranslator
import com.ixlelia.lhgroupapp.domain.entity.calteVio.CalteVio
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class CalteVioArgsFactory(
    private val calteVioLocalFileConverter: CalteVioLocalFileConverter,
    private val calteVioTitleFactory: DefaultCalteVioTitleFactory,
    private val onboardResourceTranslator: OnboardResourceTranslator,
) {

    private fun loadFile(menuUrl: String) =
        calteVioLocalFileConverter.convertUrlToFile(menuUrl)

    private fun getMenuFile(flightBooking: FlightBooking) =
        loadFile(getMenuUrl(flightBooking))

    /**
     * The translator's menu key is the string passed to convertUrlToFile as the URL.
     */
    private fun getMenuUrl(flightBooking: FlightBooking) =
        onboardResourceTranslator.getMenuKey(flightBooking.calteVio)

    fun createArgs(flightBooking: FlightBooking, wayOfEntry: FragmentWayOfEntry): CalteVioFragmentArgs {
        // The file is resolved for every menu state, not only for Available.
        val menuFile = getMenuFile(flightBooking)
        // The flavor is the lowercased name of pdfUrlsResources. Every other menu state gets
        // Hashes.emptyString().
        val pdfFlavor = if (flightBooking.calteVio is CalteVio.Available) {
            (flightBooking.calteVio as CalteVio.Available).pdfUrlsResources.name.lowercase()
        } else {
            Hashes.emptyString()
        }

        return CalteVioFragmentArgs(
            menuFile,
            calteVioTitleFactory.mapTitle(flightBooking.calteVio),
            pdfFlavor,
            flightBooking.tripPnr,
            wayOfEntry
        )
    }
}
