package app.onboard2

import Oz.b_2
import Oz.h_2
import app.booking.OptionalFile
import app.onboard.resource.OnboardResource

/**
 * Repository interface for onboard menu data
 */
internal interface CalteVioRepository {

    /**
     * Fetch a file by its path
     */
    fun fetchFile(path: String): h_2<OptionalFile>

    /**
     * Download an onboard resource
     */
    fun downloadResource(resource: OnboardResource): b_2

    /**
     * Clear all cached menu data
     */
    fun clearAll(): b_2
}
