/*
 * Loads one stored departure lounge on the IO dispatcher and maps it into the screen's
 * LoungeState. Every internal event is a complete state that reduce installs as it is, so load
 * first marks the state as loading and then replaces it with the mapped lounge or an error state.
 */
package com.ixlelia.lhgroupapp.airport.lounge

import app.lounge.GetLoungeDetailsInteractor
import app.lounge.facility.FacilityParser
import app.lounge.facility.OpeningHoursSummarizer
import app.lounge4.LoungeDetailsFragmentArgs
import app.lounge4.LoungeState
import app.resource.MviViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import oe.ValdaTia
import viewmodel.AssistedViewModelFactory

/**
 * The details of the departure lounge at [LoungeDetailsFragmentArgs.departureIndex] of the airport's stored lounges:
 * loaded when the screen shows; its opening hours a line per weekday, its highlights as facilities. A lounge that
 * can't be read (or is no longer stored) shows the error.
 */
internal class LoungeDetailsViewModel(
    private val args: LoungeDetailsFragmentArgs,
    private val getLoungeDetailsInteractor: GetLoungeDetailsInteractor,
    private val facilityParser: FacilityParser,
    private val openingHoursSummarizer: OpeningHoursSummarizer,
    private val dispatcherProvider: DispatcherProvider,
) : MviViewModel<LoungeState, LoungeDetailsViewModel.Event, LoungeState, Nothing>(
    LoungeState(),
    dispatcherProvider.main,
    dispatcherProvider.main,
) {

    sealed interface Event {
        data object Retry : Event
    }

    private fun load() {
        // Copying the current state keeps any shown details while the spinner is up and clears a
        // previous error.
        sendInternalEvent(state.value.copy(loading = true, error = false))
        scope.launch(dispatcherProvider.io) {
            // runCatching turns any exception from the interactor into null, the same as a missing
            // lounge; either way the next line emits an error state built from defaults.
            val lounge = runCatching { getLoungeDetailsInteractor.getLoungeDetails(args.iataCode, args.departureIndex) }.getOrNull()
            sendInternalEvent(lounge?.let(::toState) ?: LoungeState(loading = false, error = true))
        }
    }

    /**
     * Absent optional fields become empty strings or lists; opening-hour entries are sorted by
     * their key string, and each is summarized with the lounge's time zone, with flatMap joining
     * the lines each one returns.
     */
    private fun toState(lounge: ValdaTia) = LoungeState(
        loading = false,
        type = lounge.type.orEmpty(),
        name = lounge.name,
        location = lounge.location.orEmpty(),
        description = lounge.description.orEmpty(),
        highlights = lounge.highlights.orEmpty().map(facilityParser::parse),
        openingHours = lounge.openingHours.orEmpty().entries.sortedBy { it.key }
            .flatMap { openingHoursSummarizer.summarize(it, lounge.timeZone) },
    )

    override fun handleUiEvent(uiEvent: Event, currentState: LoungeState) = when (uiEvent) {
        Event.Retry -> load()
    }

    override fun reduce(internalEvent: LoungeState, currentState: LoungeState) = internalEvent

    /**
     * load launches on scope, so it runs after the base call has restarted that scope.
     */
    override fun restartScope() {
        super.restartScope()
        load()
    }

    interface Factory : AssistedViewModelFactory<LoungeDetailsViewModel, LoungeDetailsFragmentArgs>
}
