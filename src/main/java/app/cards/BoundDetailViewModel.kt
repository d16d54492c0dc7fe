/*
 * Turns a requested bound id into the bound, its phase list, one current phase and the flight
 * cards shown for that phase. loadBound pushes ids into a subject, and switchMap keeps only the
 * latest lookup alive. The loaded bound feeds both the phase list and the boarding passes.
 * currentPhase is the hub: each new phase list resets it to the mapper's default phase, and each
 * change of it rebuilds cards, phaseCard and selectedCard. Load failures do not end the stream;
 * they post either a missing event or a loaded event.
 */
package app.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import app.booking3.Bound
import app.boardingpass4.BoundFlightsLoader
import app.booking3.BoardingPass
import app.event.PublishEvent
import app.flight.bounds.BoundByIdInteractor
import boundphase.BoundPhase
import app.flight.bounds.BoundPhasesFactory
import app.flight.phase.BoundPhaseMapper
import app.flightupdate.SysaVikHistory
import androidx.lifecycle.map
import app.dorvoro.LorvaToCardMapper
import bookings.IrregularityStatusMapper
import flight.model.FlightPhase
import flight.model.FlightPhase.LANDED
import flight.model.FlightPhase.PAST
import flight.model.FlightPhase.WELCOME
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class BoundDetailViewModel(
		private val boundByIdInteractor: BoundByIdInteractor,
		private val phasesFactory: LorvaToCardMapper,
		private val boundPhaseMapper: BoundPhaseMapper,
		private val cardDataFactory: CardUiModelFactory,
		private val anomalyProvider: IrregularityStatusMapper,
		private val getBoardingPassesInteractor: BoundFlightsLoader,
		boundPhasesFactory: BoundPhasesFactory
) {
	private val boundIdSubject = PublishSubject.create<String>()
	/**
	 * LATEST keeps only the newest id when downstream is slower, so quickly repeated loadBound
	 * calls collapse to the last one.
	 */
	private val boundIdFlowable = boundIdSubject.toFlowable(BackpressureStrategy.LATEST)

	/**
	 * switchMap drops the previous id's lookup once a new id arrives. On error an event is posted
	 * and the inner stream ends empty, so the outer stream stays alive and bound keeps its last
	 * value.
	 */
	val bound: LiveData<Bound> =
			boundIdFlowable
					.switchMap { id -> boundByIdInteractor
							.getBoundById(id)
							.toFlowable(BackpressureStrategy.LATEST)
							.doOnError { emitBoundLoadState() }
							.onErrorResumeWith(Flowable.empty()) }
					.toLiveData()

	private val boundPhases = bound.map(boundPhasesFactory::create)
	/**
	 * Each new bound starts a fresh boarding pass load; a failed load gives an empty list (see
	 * loadPhaseDetails).
	 */
	private val phaseDetails: LiveData<List<BoardingPass>> = bound.switchMap(::loadPhaseDetails)

	var selectedBoundId: String = ""
	var scrollPending = false
	var selectedItem: FlightPhase? = null

	val selectedCard = MediatorLiveData<FlightCard?>()

	val cardViewModels = MutableLiveData<List<CardData>>()
	val currentPhase = MediatorLiveData<BoundPhase>()
	val cards = MediatorLiveData<List<FlightCard>>()
	val phaseCard = MediatorLiveData<FlightCard>()
	val boundMissingEvent = MutableLiveData<PublishEvent<Unit>>()
	val boundLoadedEvent = MutableLiveData<PublishEvent<Unit>>()

	/**
	 * cards, phaseCard and selectedCard all derive from currentPhase. selectedCard sees only
	 * distinct phases, so setting the same phase again does not overwrite a card chosen with
	 * onCardSelected or setSelectedCard.
	 */
	init {
		currentPhase.addSource(boundPhases) { phases -> this.onPhasesChanged(phases) }
		currentPhase.addSource(phaseDetails) { details -> this.onDetailsChanged(details) }
		cards.addSource(currentPhase) { phase -> this.onCurrentPhaseChanged(phase) }
		phaseCard.addSource(currentPhase) { boundPhase -> this.onPhaseCardChanged(boundPhase) }
		selectedCard.addSource(currentPhase.distinctUntilChanged()) { boundPhase -> this.onPhaseSelected(boundPhase) }
	}

	/**
	 * Rebuilds the cards with the current phase so new history items reach the card models;
	 * nothing happens while no phase is set.
	 */
	var infoItems = listOf<SysaVikHistory>()
		set(value) {
			field = value
			updateCards(currentPhase.value)
		}

	fun loadBound(boundId: String) = boundIdSubject.onNext(boundId)

	fun onCardSelected(position: Int) {
		// Gives null when no cards exist yet. A position outside the list throws, so it must come
		// from the current cards.
		selectedCard.value = cards.value?.get(position)
	}

	fun setSelectedCard(card: FlightCard) {
		selectedCard.value = card
	}

	fun selectDefaultPhase() = selectDefaultPhase(bound.value)

	fun getCardPosition(card: FlightCard) = cards.value?.indexOf(card) ?: -1

	fun getSelectedCardId(): String? {
		val bound = bound.value ?: return null
		// Without a selected card this falls back to the first booking of the bound.
		return bound.flightBookings[selectedCard.value?.flightIndex ?: 0].flight.id
	}

	fun selectNextPhase() {
		val phases = boundPhases.value
		val currentPhaseValue = currentPhase.value
		if (currentPhaseValue != null && phases != null) {
			// Wraps around: with 3 phases and the current one at index 2, (2+1)%3 = 0 selects the
			// first. A current phase not in the list gives indexOf -1, which also lands on index
			// 0.
			setCurrentPhase(phases[(phases.indexOf(currentPhaseValue) + 1) % phases.size])
		}
	}

	/**
	 * The new list itself is ignored; the mapper picks the default phase from the whole bound.
	 */
	private fun onPhasesChanged(phases: List<BoundPhase>) = selectDefaultPhase()

	private fun onDetailsChanged(boardingPasses: List<BoardingPass>) = updateCards(currentPhase.value)

	private fun onCurrentPhaseChanged(phase: BoundPhase?) = updateCards(phase)

	private fun onPhaseCardChanged(boundPhase: BoundPhase) {
		phaseCard.value = boundPhase.toCard()
	}

	private fun onPhaseSelected(boundPhase: BoundPhase) {
		// While a scroll is pending, selection goes to the booking whose flight id equals
		// selectedBoundId instead of this phase's own card.
		if (scrollPending && selectedItem != null) {
			scrollToCurrentPhase()
		} else {
			selectedCard.value = boundPhase.toCard()
		}
	}

	private fun scrollToCurrentPhase() {
		bound.value
				?.flightBookings
				?.let { flights ->
			flights.indexOfFirst { it.flight?.id == selectedBoundId }
					.takeIf { it > -1 }
					?.let { index ->
				selectedItem?.run { selectedCard.value = BoundPhase(index, this, flights[index].flight.transportType).toCard() }
			}
			// Cleared whenever the bound has bookings, even if no flight matched.
			scrollPending = false
		}
	}

	/**
	 * Runs on the error path, possibly off the main thread, hence postValue. With no earlier bound
	 * it reports missing; otherwise the previous bound stays and a loaded event is sent.
	 */
	private fun emitBoundLoadState() {
		when {
			bound.value == null -> boundMissingEvent.postValue(PublishEvent(Unit))
			else -> boundLoadedEvent.postValue(PublishEvent(Unit))
		}
	}

	private fun buildCards(currentBoundPhase: BoundPhase) {
		boundPhases.value?.takeIf { it.isNotEmpty() }?.let { phases ->
			val cards = mutableListOf<FlightCard>()
			loop@ for (phase in phases) {
				when {
					// Stops at the first PAST phase, or at WELCOME while the current phase is
					// earlier than LANDED in enum order; every later phase is left out.
					phase.phase == WELCOME && currentBoundPhase.phase < LANDED || phase.phase == PAST -> break@loop
					else -> {
						val card = phase.toCard()
						// Phases that map to an equal card add only one entry.
						if (!cards.contains(card)) cards.add(card)
					}
				}
			}
			// Nothing is published until a bound exists.
			bound.value?.let { b ->
				cardViewModels.value = cards.map { card -> cardDataFactory.createCardUiModel(card, currentBoundPhase, b, phaseDetails.value ?: emptyList(), infoItems) }
				this.cards.value = cards
			}
		}
	}

	private fun updateCards(currentBoundPhase: BoundPhase?) {
		currentBoundPhase?.let { boundPhase ->
			when (boundPhase.phase) {
				PAST -> buildPastCards(boundPhase)
				else -> buildCards(boundPhase)
			}
		}
	}

	/**
	 * A PAST phase shows a single Past card; unlike buildCards, no info items are passed.
	 */
	private fun buildPastCards(boundPhase: BoundPhase) {
		val pastCard = FlightCard.Past(boundPhase.index)
		val cards = listOf(pastCard)
		bound.value?.let { bound ->
			cardViewModels.value = listOf(cardDataFactory.createCardUiModel(pastCard, boundPhase, bound, phaseDetails.value ?: emptyList()))
			this.cards.value = cards
		}
	}

	private fun setCurrentPhase(boundPhase: BoundPhase) {
		currentPhase.value = boundPhase
	}

	private fun selectDefaultPhase(bound: Bound?) {
		bound ?: return
		setCurrentPhase(boundPhaseMapper.map(bound))
	}

	/**
	 * A severe anomaly on the phase's booking replaces the card the mapper would give.
	 */
	private fun BoundPhase.toCard(): FlightCard = when {
		hasAnomaly() -> FlightCard.SevereAnomaly(index)
		else -> phasesFactory.toCard(this)
	}

	/**
	 * No bound or an index beyond the bookings counts as no anomaly.
	 */
	private fun BoundPhase.hasAnomaly(): Boolean = bound.value
			?.flightBookings
			?.getOrNull(index)
			?.let { anomalyProvider.resolveStatus(it).isSevereAnomaly } ?: false

	/**
	 * A failure emits one empty list and completes, so cards still build without boarding passes.
	 */
	private fun loadPhaseDetails(bound: Bound): LiveData<List<BoardingPass>> =
			getBoardingPassesInteractor.loadFlightsForBound(bound)
					.onErrorResumeWith(Flowable.just(emptyList()))
					.toLiveData()
}
