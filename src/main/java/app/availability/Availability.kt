/*
 * Models the result of an availability check as a sealed set of cases, so a when over it can be
 * exhaustive: PDFs plus teaser, only PDFs, only a URL with teaser, or nothing. Each available case
 * carries its airline.
 */
package app.availability

import app.onboard.resource.OnboardResource

sealed class Availability {
    data class Available(
            val pdfUrlsResources: Map<String, OnboardResource>,
            val teaserResource: OnboardResource,
            val airline: Airline
    ) : Availability()

    data class PdfAvailable(
            val pdfUrlsResources: Map<String, OnboardResource>,
            val airline: Airline
    ) : Availability()

    data class UrlAvailable(
            val url: String,
            val teaserResource: OnboardResource,
            val airline: Airline
    ) : Availability()

    data object Unavailable : Availability()
}
