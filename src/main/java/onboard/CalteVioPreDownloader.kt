/*
 * Downloads ahead of time every enabled onboard resource referenced by the bookings in the first
 * emitted list of bounds. Each booking's availability yields teaser and/or PDF resources,
 * duplicate URLs are dropped, and all downloads run concurrently, with errors held back until
 * every download has ended.
 */
package onboard

import app.availability.Availability
import app.availability.Availability.Available
import app.availability.Availability.PdfAvailable
import app.booking3.Bound
import app.flight.bounds.GetBoundsInteractor
import app.onboard.resource.OnboardResource
import app.onboard2.CalteVioRepository
import app.onboard2.OnboardResourceTranslator
import io.reactivex.rxjava3.core.Completable

class CalteVioPreDownloader(
    private val calteVioRepository: CalteVioRepository,
    private val getBoundsInteractor: GetBoundsInteractor,
    private val onboardResourceTranslator: OnboardResourceTranslator
) {
    /**
     * Takes the upcoming bounds as first read from the store; later updates are not followed.
     */
    fun preDownload(): Completable {
        // firstOrError fails the whole pre-download if the bounds stream completes without
        // emitting.
        return getBoundsInteractor.getBounds().firstOrError()
            .map(::collectUniqueResources)
            .flatMapCompletable(::downloadAll)
    }

    private fun collectUniqueResources(bounds: List<Bound>): List<OnboardResource> {
        // Duplicates are removed per bound: a URL used in two bounds is still downloaded twice.
        return bounds.flatMap { bound ->
            bound.flightBookings
                .map { it.calteVio.resourceUrls().filter(OnboardResource::isEnabled) }
                .flatten()
                .distinctBy { it.url }
        }
    }

    /**
     * Available contributes its teaser and PDF resources, PdfAvailable only its PDF resource,
     * and any other state nothing.
     */
    private fun Availability.resourceUrls(): List<OnboardResource> {
        return when (this) {
            is Available -> listOfNotNull(
                teaserResource,
                onboardResourceTranslator.findResource(pdfUrlsResources)
            )
            is PdfAvailable -> listOfNotNull(
                onboardResourceTranslator.findResource(pdfUrlsResources)
            )
            else -> listOf()
        }
    }

    private fun downloadAll(urls: List<OnboardResource>): Completable {
        // One failed download does not stop the rest; several failures are reported together as a
        // CompositeException, and an empty list completes at once.
        return Completable.mergeArrayDelayError(*urls.map(::downloadResource).toTypedArray())
    }

    private fun downloadResource(resource: OnboardResource): Completable {
        return calteVioRepository.downloadResource(resource)
    }
}
