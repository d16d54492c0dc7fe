package app.onboard2

import Oz.b_2
import Oz.h_2
import java.io.File

/**
 * Interface for managing the file cache for onboard menu resources
 */
internal interface CalteVioFileCache {

    /**
     * Get observable stream of cached menu files
     */
    fun getFiles(): h_2<List<File>>

    /**
     * Clear all cached menu files
     */
    fun clear(): b_2
}
