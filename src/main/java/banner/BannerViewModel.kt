/*
 * Feeds the screen's bound id and the acknowledgement signal into one Rx chain that yields the
 * banner's anomaly, or null. Each trip emission of the bound is checked for an irregular flight,
 * and its anomaly key is then looked up. onBannerClick stores the key and fires the signal, which
 * re-runs the lookup. Nothing is emitted before the first onBoundChanged.
 */
package banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import anomaly.AnomalyAcknowledgementInteractor
import anomalykey.BoundAnomalyKey
import app.data.source.TripSource
import bookings.IrregularityStatusMapper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional

/**
 * The severe anomaly banner of the bound a screen shows: the bound's anomaly while one of its
 * flights has one and it was not acknowledged. A click on the banner acknowledges it.
 */
class BannerViewModel(
    private val tripSource: TripSource,
    private val anomalyProvider: IrregularityStatusMapper,
    private val anomalyAcknowledgementInteractor: AnomalyAcknowledgementInteractor,
) : ViewModel() {

    /**
     * Holds the latest bound id; distinctUntilChanged below keeps a repeated id from restarting
     * the chain.
     */
    private val boundIds = BehaviorProcessor.create<String>()
    /**
     * Starts with one value so the lookup runs as soon as a bound is known; each later value
     * restarts the trip observation and re-reads the acknowledgement.
     */
    private val acknowledgements = BehaviorProcessor.createDefault(Unit)

    /**
     * switchMap drops the previous bound's stream when a new id arrives. Optional carries the
     * empty case through Rx, and the last map turns it back into null.
     */
    val severeAnomaly: LiveData<BannerImpactId?> = boundIds.distinctUntilChanged()
        .switchMap { id ->
            acknowledgements.switchMap {
                tripSource.observeTrip(id).toFlowable(BackpressureStrategy.LATEST)
                    .switchMapSingle { bound ->
                        if (!bound.hasIrregularFlight) return@switchMapSingle Single.just(Optional.empty())
                        // The banner carries this key, so a click acknowledges exactly the key
                        // that was looked up.
                        val key = BoundAnomalyKey(bound, anomalyProvider).toString()
                        anomalyAcknowledgementInteractor.isAcknowledged(key)
                            .map { acknowledged -> if (acknowledged) Optional.empty() else Optional.of(BannerImpactId(key)) }
                    }
            }
        }
        .subscribeOn(Schedulers.io())
        .toLiveData()
        .map { it.orElse(null) }

    fun onBoundChanged(boundId: String) = boundIds.onNext(boundId)

    fun onBannerClick(id: BannerImpactId) {
        // onErrorComplete turns a failed acknowledgement into completion, so the signal still
        // fires; the lookup then finds the key unacknowledged and keeps the banner.
        anomalyAcknowledgementInteractor.acknowledge(id.anomalyKey)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe { acknowledgements.onNext(Unit) }
    }
}
