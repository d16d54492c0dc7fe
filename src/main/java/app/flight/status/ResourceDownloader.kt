/*
 * Contract for downloading an onboard resource to a given file; the outcome is reported through an
 * RxJava Completable.
 */
package app.flight.status

import app.onboard.resource.OnboardResource
import io.reactivex.rxjava3.core.Completable
import java.io.File

interface ResourceDownloader {
    fun download(resource: OnboardResource, targetFile: File): Completable
}
