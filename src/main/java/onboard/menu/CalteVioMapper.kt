/*
 * Turns a possibly null onboard delight response into an Availability. It parses the airline, maps
 * the PDF menu and teaser image through ServerResourceMapper and adjusts the online menu URL, then
 * picks the richest case the data supports.
 */
package onboard.menu

import app.availability.Airline
import app.availability.Availability
import app.availability.Availability.Available
import app.availability.Availability.PdfAvailable
import app.availability.Availability.Unavailable
import app.availability.Availability.UrlAvailable
import com.ixlelia.lhgroupapp.core.api.booking.OnboardDelightResponse
import com.ixlelia.lhgroupapp.core.api.booking.serverResponse.ServerResourceResponse
import com.ixlelia.lhgroupapp.domain.entity.calteVio.CalteVioError
import reporting.ErrorReporter
import app.onboard.resource.OnboardResource
import resourcemapper.ServerResourceMapper

class CalteVioMapper(
    private val calteVioUrlModifier: CalteVioUrlModifier,
    private val serverResourceMapper: ServerResourceMapper,
    private val errorReportLogger: ErrorReporter
) {
    /**
     * Airline.valueOf needs the exact enum name. An unmatched value is reported and becomes
     * UNKNOWN, which makes map return Unavailable.
     */
    private fun parseAirline(airline: String): Airline {
        return try {
            Airline.valueOf(airline)
        } catch (e: IllegalArgumentException) {
            errorReportLogger.logExceptionWithKeys(
                CalteVioError.NotSupportedAirline("Not supported OBD airline received from service: $airline")
            )
            Airline.UNKNOWN
        }
    }

    private fun mapPdfMenu(pdfMenu: Map<String, ServerResourceResponse>): Map<String, OnboardResource> {
        // Keeps every entry under its menu key. An empty input gives an empty but non-null map, so
        // map still counts it as a PDF menu.
        return pdfMenu.mapNotNull { (menuType, resource) ->
            menuType to serverResourceMapper.map(resource)
        }.toMap()
    }

    private fun mapTeaserImage(
        teaserImage: ServerResourceResponse
    ): OnboardResource {
        return serverResourceMapper.map(teaserImage)
    }

    fun map(onboardDelight: OnboardDelightResponse?): Availability {
        val pdfMenu = onboardDelight?.pdfMenu?.let(::mapPdfMenu)
        val teaserImage = onboardDelight?.teaserImage?.let(::mapTeaserImage)
        val airline = onboardDelight?.airline?.let(::parseAirline) ?: Airline.UNKNOWN

        // This runs even for an unknown airline, though its result is then ignored.
        val modifiedMenuUrl = calteVioUrlModifier.modifyOnlineMenuUrl(onboardDelight?.onlineMenuUrl, airline)

        // Order matters: an unknown airline overrides everything, and a URL with a teaser beats
        // PDFs. For example, a known airline with a blank URL, a PDF menu and no teaser gives
        // PdfAvailable.
        return when {
            airline == Airline.UNKNOWN -> Unavailable
            modifiedMenuUrl.isNullOrBlank().not() && teaserImage != null -> {
                UrlAvailable(
                    url = modifiedMenuUrl!!,
                    teaserResource = teaserImage,
                    airline = airline
                )
            }
            pdfMenu != null && teaserImage != null -> {
                Available(
                    pdfUrlsResources = pdfMenu,
                    teaserResource = teaserImage,
                    airline = airline
                )
            }
            pdfMenu != null -> PdfAvailable(pdfUrlsResources = pdfMenu, airline = airline)
            else -> Unavailable
        }
    }
}
