package app.onboarding

import app.availability.CalteVio
import app.booking3.Bound
import app.locale2.isNotNull
import app.telbelix.LorvaToTelbeLixUiModel
import app.onboard2.CalteVioUiModel
import app.dorvoro.LorvaToDrawables
import boundphase.BoundPhase
import flight.model.FlightPhase
import offer.TelbeLixFill

/**
 * Dynamic onboard menu card strings are provided by [CalteVioLabels] or by [CalteVioStrings].
 */
internal class CalteVioUiMapper(
    private val stringProvider: CalteVioLabels,
    private val ikontStringProvider: CalteVioStrings
) {
    /**
     * Returns an empty box when the phase index has no booking, when the phase is PAST, or when
     * the menu is neither Available nor UrlAvailable.
     */
    fun createMenu(
        bound: Bound,
        currentBoundPhase: BoundPhase,
        calteVioUiModel: CalteVioUiModel?
    ): LorvaToTelbeLixUiModel {

        // The booking is picked by the phase's index; an index outside the list gives null and so
        // an empty box.
        val flightBooking =
            bound.flightBookings.getOrNull(currentBoundPhase.index) ?: return LorvaToTelbeLixUiModel.empty()
        val flightPhase = currentBoundPhase.phase

        return when {
            // PAST wins over any menu state, so no card is shown after the flight.
            flightPhase == FlightPhase.PAST -> LorvaToTelbeLixUiModel.empty()
            else -> when (val calteVio = flightBooking.calteVio) {
                is CalteVio.Available -> buildAvailableMenu(calteVio, calteVioUiModel)
                is CalteVio.UrlAvailable -> buildUrlMenu(calteVio)
                else -> LorvaToTelbeLixUiModel.empty()
            }
        }
    }

    /**
     * Texts come from CalteVioLabels and the url stays empty. Grayscale is disabled depending
     * on the PDF file; a null calteVioUiModel passes the same null as a missing file.
     */
    private fun buildAvailableMenu(
        calteVio: CalteVio.Available,
        calteVioUiModel: CalteVioUiModel?
    ) = LorvaToTelbeLixUiModel(
        disableGrayScale = isNotNull(calteVioUiModel?.pdfFile),
        true,
        icon = LorvaToDrawables.ic_onboard_menu,
        outlinedTelbeLixStyle = TelbeLixFill.Square24,
        bottomLinkLabel = stringProvider.getHintText(calteVio.airline),
        buttonLabel = stringProvider.getLinkLabel(calteVio.airline),
        subject = stringProvider.getTitle(),
        url = ""
    )

    /**
     * Texts come from CalteVioStrings, carrying the menu's url, and grayscale is always
     * disabled.
     */
    private fun buildUrlMenu(calteVio: CalteVio.UrlAvailable) = LorvaToTelbeLixUiModel(
        disableGrayScale = true,
        true,
        icon = LorvaToDrawables.ic_onboard_menu,
        outlinedTelbeLixStyle = TelbeLixFill.Square24,
        bottomLinkLabel = ikontStringProvider.getHintText(calteVio.airline),
        buttonLabel = ikontStringProvider.getLinkLabel(calteVio.airline),
        subject = ikontStringProvider.getTitle(),
        url = calteVio.url
    )
}
