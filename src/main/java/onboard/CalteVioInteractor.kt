/*
 * Builds the onboard menu UI model for a booking: a title from the availability, an optional PDF
 * and an optional teaser image. Each file is empty when the bound phase is PAST, when there is
 * nothing to load, or when loading fails. combineLatest emits a model once both file streams have
 * emitted, then again whenever either one emits, and the work is subscribed on the computation
 * scheduler.
 */
package onboard

import app.availability.Availability
import app.availability.Availability.Available
import app.booking.OptionalFile
import app.booking3.FlightBooking
import app.dispatch.DispatcherProvider
import app.onboard2.CalteVioTitleMapper
import app.onboard2.CalteVioUiModel
import app.onboard2.OnboardResourceTranslator
import boundphase.BoundPhase
import flight.model.FlightPhase
import io.reactivex.rxjava3.core.Observable

class CalteVioInteractor(
    private val getCalteVioFileInteractor: CalteVioFileSource,
    private val calteVioTitleFactory: CalteVioTitleMapper,
    private val onboardResourceTranslator: OnboardResourceTranslator,
    private val schedulers: DispatcherProvider
) {
    fun createMenuArtifacts(
        booking: FlightBooking,
        phase: BoundPhase
    ): Observable<CalteVioUiModel> =
        Observable.combineLatest(
            getPdfFile(booking, phase),
            getImageFile(booking, phase),
            { pdfFile, imageFile ->
                CalteVioUiModel(
                    formatTitle(booking.calteVio),
                    pdfFile,
                    imageFile
                )
            }).subscribeOn(schedulers.computation)

    /**
     * The PDF key comes from the translator; a blank key is treated the same as a past phase and
     * yields an empty file without loading.
     */
    private fun getPdfFile(booking: FlightBooking, phase: BoundPhase): Observable<OptionalFile> {
        return onboardResourceTranslator.getMenuKey(booking.calteVio)
            .takeIf { phase.phase != FlightPhase.PAST && it.isNotBlank() }
            ?.let { loadFileOrEmpty(it) }
            ?: Observable.just(OptionalFile(null))
    }

    private fun getImageFile(
        booking: FlightBooking,
        phase: BoundPhase
    ): Observable<OptionalFile> {
        val calteVio = booking.calteVio

        return when {
            phase.phase == FlightPhase.PAST -> Observable.just(OptionalFile(null))
            calteVio is Available -> loadFileOrEmpty(
                calteVio.teaserResource.url
            )
            else -> Observable.just(OptionalFile(null))
        }
    }

    /**
     * A load error becomes an empty OptionalFile, so one failed file does not end the combined
     * stream.
     */
    private fun loadFileOrEmpty(airlineCode: String): Observable<OptionalFile> {
        return this.getCalteVioFileInteractor.getCalteVioFile(airlineCode)
            .onErrorReturnItem(OptionalFile(null))
    }

    private fun formatTitle(calteVio: Availability): String {
        return calteVioTitleFactory.mapTitle(calteVio)
    }
}
