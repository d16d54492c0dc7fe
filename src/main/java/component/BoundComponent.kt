package component

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking3.Bound
import app.boundevent.BoundEvent
import app.data.source.TripSource
import app.event.PublishEvent
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import logging.ErrorLog
import tracking.BoundTrackingData
import trackingdata.BoundTrackingDataMapper

/**
 * The bound a screen shows: selected by its id, read from the stored trips.
 */
class BoundComponent(private val tripSource: TripSource) {

    private val selectedBoundId = BehaviorProcessor.create<String>()

    private val eventsLiveData = MutableLiveData<PublishEvent<BoundEvent>>()
    val events: LiveData<PublishEvent<BoundEvent>> = eventsLiveData

    fun selectBound(boundId: String) {
        selectedBoundId.onNext(boundId)
    }

    /** The selected bound, again on each change of the stored trips; nothing while it is not stored. */
    fun observeBound(): Flowable<Bound> =
        selectedBoundId.distinctUntilChanged().switchMap { id ->
            tripSource.observeTrip(id).toFlowable(BackpressureStrategy.LATEST)
        }.doOnNext { lastBound = it }

    private var lastBound: Bound? = null

    /** The tracking data of the bound as last read; empty while none was read. */
    fun trackingData(): BoundTrackingData = lastBound?.let(BoundTrackingDataMapper()::map) ?: BoundTrackingData.empty()

    /** Posts [BoundEvent.BoundRemoved] once the selected bound is gone from the stored trips. */
    fun startObserving(): Disposable =
        selectedBoundId.switchMap { id ->
            tripSource.observeTrips().map { bounds -> bounds.none { it.id == id } }
                .toFlowable(BackpressureStrategy.LATEST)
        }
            .distinctUntilChanged()
            .filter { removed -> removed }
            .subscribe({ eventsLiveData.postValue(PublishEvent(BoundEvent.BoundRemoved)) }, { ErrorLog.report(it) })
}
