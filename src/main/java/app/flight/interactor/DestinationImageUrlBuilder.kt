/*
 * Builds a panorama image URL for the city where a bound ends. The host prefix is picked from the
 * config's description, and the result is null when that description matches none of the four
 * known values.
 */
package app.flight.interactor

import app.booking3.Bound
import app.config2.ConfigSnapshot

class DestinationImageUrlBuilder(private val generalConfig: ConfigSnapshot) {

    fun buildImageUrl(bound:Bound):String? {

        // Uses the lowercased city code of the last segment's arrival airport. A blank city code
        // falls back to that airport's IATA code, which is not lowercased.
        val destinationCode = bound.lastSegment.arrivalAirport.city.code.lowercase()
            .let { if (it.isBlank()) null else it } ?: bound.lastSegment.arrivalAirport.iataCode

        // An unmatched description returns null from the whole method rather than a partial URL.
        val imageDestinationPrefix = when (generalConfig.description) {
            "lh" -> "https://www.airline-one.example/content/dam/one/images/offers/destination/"
            "lx" -> "https://www.airline-two.example/content/dam/two/images/offers/destination/"
            "sn" -> "https://www.airline-three.example/content/dam/three/images/offers/destination/"
            "os" -> "https://www.airline-four.example/content/dam/four/global/images/offers/destination/"
            else -> null
        } ?: return null

        // The result is the prefix, then the destination code, then a fixed suffix that asks for a
        // 1440-wide image transform.
        return imageDestinationPrefix + destinationCode + "-panorama.jpg.transform/dcep-transform-width-1440/img.jpg"
    }

    companion object DestinationImageUrlBuilderDefaults {

    }
}
