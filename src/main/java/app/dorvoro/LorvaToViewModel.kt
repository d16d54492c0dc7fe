package app.dorvoro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import app.boardingpass4.BoundFlightsLoader
import app.booking3.BoardingPass
import app.booking3.Bound
import app.booking3.FlightNumber
import app.cards.CardData
import app.cards.CardUiModelFactory
import app.cards.FlightCard
import app.data.source.TripSource
import app.flight.phase.BoundPhaseMapper
import app.event.PublishEvent
import app.fastlane.ui.FastLaneUiModel
import app.fastlane.ui.FastLaneUiModelMapper
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.solreno.LannetixUiModel
import app.tracking5.BoardingPassDisabled
import app.tracking5.BoardingPassEnabled
import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager
import app.tracking3.OfferTrackingListener
import boardingpass.cardbutton.CardPrimaryAction
import app.booking.OptionalFile
import boundphase.BoundPhase
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import onboard.CalteVioFileSource
import passenger.status.PassengerEligibilityChecker
import passenger.status.PassengerStatus
import passenger.status.PassengerStatusMapper
import tracking.BoundTrackingData
import trackingdata.BoundTrackingDataMapper

/**
 * The trip assistant's state: the stored bound it shows and the cards of the bound's current
 * phase. [openBound] picks the bound; [reloadCards] computes the cards again (the phase moves on
 * with the clock).
 */
class LorvaToViewModel internal constructor(
    private val tripSource: TripSource,
    private val boundPhaseMapper: BoundPhaseMapper,
    private val cardMapper: LorvaToCardMapper,
    private val calteVioFileSource: CalteVioFileSource,
    private val trackingManager: TrackingManager,
    private val cardUiModelFactory: CardUiModelFactory,
    private val boardingPassesLoader: BoundFlightsLoader,
    private val fastLaneUiModelMapper: FastLaneUiModelMapper,
    private val solleDorServicesVisibilityMapper: PassengerEligibilityChecker,
    private val passengerStatusMapper: PassengerStatusMapper,
    private val offerTracking: OfferTrackingListener,
) : ViewModel() {

    private val boundIds = BehaviorProcessor.create<String>()
    private val reloads = BehaviorProcessor.createDefault(Unit)

    val boundStream: LiveData<Bound> = boundIds.distinctUntilChanged()
        .switchMap { id -> reloads.switchMap { tripSource.observeTrip(id).toFlowable(BackpressureStrategy.LATEST) } }
        .subscribeOn(Schedulers.io())
        .toLiveData()

    /** The card of the bound's current phase. */
    val visibleCardsStream: LiveData<List<FlightCard>> = boundStream.map { bound ->
        listOf(cardMapper.toCard(boundPhaseMapper.map(bound)))
    }

    /**
     * The bound's passenger status while the screen offers its airport services package (SolleDor: a HON Circle
     * member or a First Class passenger on the bound), null while it does not.
     */
    val solleDorServicesStream: LiveData<PassengerStatus?> = boundStream.map { bound ->
        passengerStatusMapper.map(bound).takeIf { solleDorServicesVisibilityMapper.isHonOrFirstClass(bound) }
    }

    /** The airport services button was shown ([shown]) or tapped. */
    fun trackSolleDorServices(status: PassengerStatus, shown: Boolean) = if (shown) {
        offerTracking.trackCabinHon(status.isHon, status.isFirstClass, boundTrackingData.value)
    } else {
        offerTracking.trackCabinClass(status.isHon, status.isFirstClass, boundTrackingData.value)
    }

    /** No onboard connection is known here: the badge stays hidden. */
    val lannetixUiModelStream: StateFlow<LannetixUiModel> = MutableStateFlow(LannetixUiModel())

    fun openBound(boundId: String) = boundIds.onNext(boundId)

    fun reloadCards() = reloads.onNext(Unit)

    // Read by the card fragments (app/itinerary/cards).

    /** The contents of the cards of [visibleCardsStream], in its order: a card's pager position is its index here. */
    val cards = MutableLiveData<List<CardData>>()

    /** The card in front; [selectCard] moves it. While it is none of the cards shown, the first of them. */
    val focusedCard: MutableLiveData<FlightCard?> = MediatorLiveData<FlightCard?>().apply {
        addSource(visibleCardsStream) { shown -> if (value !in shown) value = shown.firstOrNull() }
    }

    /** The index, among the bound's flights, of the focused card's flight. */
    val selectedFlightIndex = MutableLiveData<Int>()

    /** The id of the focused card's flight (the bound's first flight while no card is focused); null without a bound. */
    val selectedFlightId: String?
        get() = boundStream.value?.flightBookings?.getOrNull(selectedFlightIndex.value ?: 0)?.flight?.id

    /** The bound's current phase. */
    val boundPhase: LiveData<BoundPhase> = ofBound { boundPhaseMapper.map(it) }

    /** The bound's tracking parameters, sent with the cards' tracking events. */
    val boundTrackingData: LiveData<BoundTrackingData> = ofBound(BoundTrackingDataMapper()::map)

    /** Whether a passenger of the bound is still to check in. */
    val checkInEligibility: LiveData<Boolean> = ofBound { bound ->
        bound.flightBookings.any { booking -> booking.passengers.any { !it.isCheckedIn() } }
    }

    /** One-time events that clear the check-in card's buttons. */
    val refreshEvents = MutableLiveData<PublishEvent<Unit>>()

    /** One-time events that remove a card's buttons. */
    val primaryEvents = MutableLiveData<PublishEvent<Unit>>()

    /** One-time events that disable a card's secondary button. */
    val secondaryEvents = MutableLiveData<PublishEvent<Unit>>()

    /** Whether the transfer card offers the airport map. */
    val destinationVisible = MutableLiveData(false)

    fun selectCard(card: FlightCard) {
        focusedCard.value = card
        selectedFlightIndex.value = card.flightIndex
    }

    /** The pager position of [card] among [visibleCardsStream] (-1 when it is not shown). */
    fun cardPosition(card: FlightCard): Int = visibleCardsStream.value?.indexOf(card) ?: -1

    /** The user swiped to the card at [position]. */
    fun selectCardAt(position: Int) {
        visibleCardsStream.value?.getOrNull(position)?.let(::selectCard)
    }

    /** The pager's position and swipe offset, as it scrolls. */
    val cardsScrollState = MutableLiveData<LorvaToCardsState>()

    /** Whether the cards' first load (and the reloads with the clock) has been started. */
    var isVisible = false

    /** The way of entry whose notification tracking has been sent, none before the first card is shown. */
    private var trackedWayOfEntry: FragmentWayOfEntry? = null

    fun getWayOfEntry(): FragmentWayOfEntry? = trackedWayOfEntry

    fun setWayOfEntry(wayOfEntry: FragmentWayOfEntry) {
        trackedWayOfEntry = wayOfEntry
    }

    /** The flight number of the focused card's flight (the bound's first flight while no card is focused). */
    val currentFlightNumber: FlightNumber?
        get() = boundStream.value?.flightBookings?.getOrNull(selectedFlightIndex.value ?: 0)?.flight?.flightNumber

    /** The bound's fast lane as the screen offers it; the shown card's tracking sends whether it is offered, free or paid. */
    val lorvaToUiModelStream: LiveData<FastLaneUiModel> = ofBound { fastLaneUiModelMapper.toUiModel(it, boundPhaseMapper.map(it)) }

    fun setDestinationVisible(visible: Boolean) {
        destinationVisible.value = visible
    }

    /** A card came back on screen: its phase may have moved on with the clock. */
    fun onScreenResumed() = reloadCards()

    /** The stored onboard menu file of the menu [key] (empty while it is not stored). */
    fun calteVioFor(key: String): LiveData<OptionalFile> = calteVioFileSource.getCalteVioFile(key)
        .toFlowable(BackpressureStrategy.LATEST)
        .subscribeOn(Schedulers.io())
        .toLiveData()

    /** Tracks a tap on a card's primary button, a disabled one's too. */
    fun onCardAction(action: CardPrimaryAction, isEnabled: Boolean, bound: Bound, card: FlightCard?, cards: List<CardData>?) {
        val event = when (action) {
            CardPrimaryAction.CHECK_IN -> if (isEnabled) TrackingEvent.ClickCheckIn else TrackingEvent.ClickCheckInBeforeCheckInPhase
            CardPrimaryAction.BOARDING_PASS -> if (isEnabled) BoardingPassEnabled else BoardingPassDisabled
            CardPrimaryAction.SEE_DETAILS -> TrackingEvent.ClickFlightDetail(bound.id)
        }
        trackingManager.trackEventForBound(event, BoundTrackingDataMapper().map(bound))
    }

    /** [transform] of the bound shown; its value is current also while nothing observes it (the cards read it on a tap). */
    private fun <T : Any> ofBound(transform: (Bound) -> T): LiveData<T> = object : MediatorLiveData<T>() {
        init {
            addSource(boundStream) { value = transform(it) }
        }

        override fun getValue(): T? = boundStream.value?.let(transform)
    }

    // Read by the trip assistant screen.

    /** The bound's stored boarding passes (none when they cannot be read), for the cards' buttons. */
    private val boardingPasses: LiveData<List<BoardingPass>> = boundStream.switchMap { bound ->
        boardingPassesLoader.loadFlightsForBound(bound).onErrorReturnItem(emptyList()).toLiveData()
    }

    /**
     * The contents of the cards of [visibleCardsStream] for the bound's current phase, computed again when the cards
     * or the bound's boarding passes change; the screen puts them into [cards].
     */
    val cardContents: LiveData<List<CardData>> = MediatorLiveData<List<CardData>>().apply {
        val update = { _: Any? ->
            val bound = boundStream.value
            val shown = visibleCardsStream.value
            if (bound != null && shown != null) {
                value = shown.map { card -> cardUiModelFactory.createCardUiModel(card, boundPhaseMapper.map(bound), bound, boardingPasses.value.orEmpty()) }
            }
        }
        addSource(visibleCardsStream, update)
        addSource(boardingPasses, update)
    }
}
