package bound

import app.booking3.Bound
import app.flight.bounds.BoundByIdInteractor
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The stored bound of the selected bound id, emitted again whenever it changes or another id is
 * selected.
 */
class BoundComponent(private val boundByIdInteractor: BoundByIdInteractor) {

    private val boundId = BehaviorSubject.create<String>()

    val bound: Flowable<Bound> = boundId.distinctUntilChanged()
        .switchMap { boundByIdInteractor.getBoundById(it) }
        .toFlowable(BackpressureStrategy.LATEST)

    fun selectBoundId(boundId: String) {
        this.boundId.onNext(boundId)
    }
}
