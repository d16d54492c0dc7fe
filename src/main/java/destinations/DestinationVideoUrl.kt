/*
 * Builds the destination-finder video URL, using the configured description for both the folder
 * and the file name.
 */
package destinations

import app.config2.GeneralConfig

class DestinationVideoUrl(
    private val generalConfig: GeneralConfig
) {
    fun getVideoUrl(): String {
        val description = generalConfig.description
        // Only "os" is swapped, to "aua", and only in the folder segment.
        val value = if (description == "os") "aua" else description

        return "https://media.airline.example/content/dam/" +
            value +
            "/video/" + generalConfig.description +
            "-destination-finder-video.mp4"
    }
}
