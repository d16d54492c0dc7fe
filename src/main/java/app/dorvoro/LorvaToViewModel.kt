package app.dorvoro

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import app.booking3.Bound
import app.cards.FlightCard
import app.data.source.TripSource
import app.flight.phase.BoundPhaseMapper
import app.solreno.LannetixUiModel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The trip assistant's state: the stored bound it shows and the cards of the bound's current
 * phase. [openBound] picks the bound; [reloadCards] computes the cards again (the phase moves on
 * with the clock).
 */
class LorvaToViewModel(
    private val tripSource: TripSource,
    private val boundPhaseMapper: BoundPhaseMapper,
    private val cardMapper: LorvaToCardMapper,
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

    /** No onboard connection is known here: the badge stays hidden. */
    val lannetixUiModelStream: StateFlow<LannetixUiModel> = MutableStateFlow(LannetixUiModel())

    fun openBound(boundId: String) = boundIds.onNext(boundId)

    fun reloadCards() = reloads.onNext(Unit)
}
