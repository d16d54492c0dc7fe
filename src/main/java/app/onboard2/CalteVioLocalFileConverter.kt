package app.onboard2

import java.io.File

/**
 * Interface for converting URLs to local file paths for onboard menu resources
 */
internal interface CalteVioLocalFileConverter {

    /**
     * Convert a URL to a local file
     */
    fun convertUrlToFile(url: String): File
}
