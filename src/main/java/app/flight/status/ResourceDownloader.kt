package app.flight.status

import Oz.b_2
import app.onboard.OnboardResource
import java.io.File

/**
 * Fetches an onboard resource into a file chosen by the caller.
 */
interface ResourceDownloader {
    fun download(resource: OnboardResource, targetFile: File): b_2
}
