/*
 * Exposes the irregularity UI model for the bound currently selected in BoundComponent, and loads
 * single bounds on demand for callers. stateLiveData rebuilds the model whenever the bound or its
 * boarding-pass list changes. As a side effect it stores the rebooked bookings that
 * getSolutionTitle later reads. loadBound runs on the computation scheduler, delivers on the main
 * thread and keeps its subscription with the view model's disposables.
 */
package app.bookings

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import component.BoundComponent
import app.boardingpass4.BoundFlightsLoader
import app.booking3.Bound
import app.booking3.BoardingPass
import app.booking3.FlightBooking
import app.cancel.CancelledBoundProcessor
import app.dispatch.DispatcherProvider
import logging.ErrorLog
import app.flight.bounds.BoundByIdInteractor
import app.irregular.solution.IrregSolutionSectionFactory
import app.irregularity.mapper.IrregItemUiModelMapper
import app.irregularity.model.IrregularityUiModel
import app.viewmodel.BaseViewModel
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class IrregularityViewModel(
    private val findIrregForBoundInteractor: CancelledBoundProcessor,
    private val boundComponent: BoundComponent,
    private val irregItemUiModelMapper: IrregItemUiModelMapper,
    private val findBoundByIdInteractor: BoundByIdInteractor,
    private val getBoardingPassesInteractor: BoundFlightsLoader,
    private val schedulers: DispatcherProvider,
    private val irregSolutionSectionUiModelFactory: IrregSolutionSectionFactory
) : BaseViewModel() {

    /**
     * This stays null until the first irregularity result has been mapped, so getSolutionTitle
     * returns null before then.
     */
    private var boardingPasses: List<FlightBooking>? = null
    /**
     * switchMap drops an unfinished irregularity load when a newer boarding-pass list arrives.
     * The outer switchMap drops the previous bound's streams when a new bound is emitted.
     */
    private val stateLiveData = boundComponent.observeBound()
        .switchMap { bound ->
            val boardingPassesObs = getBoardingPassesInteractor.loadFlightsForBound(bound)
            // Start with no boarding passes so irregularities are shown before they are loaded
            boardingPassesObs.startWith(Flowable.just(emptyList<BoardingPass>()))
                .switchMap { boardingPasses ->
                    loadIrregItems(bound, boardingPasses).toFlowable()
                }
        }
        .toLiveData()
    var wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT
        set

    fun loadBound(boundId: String, onBoundFound: (Bound) -> Unit) {
        // firstOrError takes only the first emission, so the callback runs at most once. An empty
        // source becomes an error, which is reported instead of calling back.
        val disposable = findBoundByIdInteractor.getBoundById(boundId)
            .subscribeOn(schedulers.computation)
            .observeOn(schedulers.mainThread)
            .firstOrError()
            .subscribe({ bound -> onBoundFound(bound) }, { ErrorLog.report(it) })
        addDisposable(disposable)
    }

    fun getState(): LiveData<IrregularityUiModel> {
        return stateLiveData
    }

    fun getSolutionTitle(): String? {
        val rebookedBookings = boardingPasses
        // A missing list, an empty list and a null countdown model all give a null title.
        if (rebookedBookings != null && rebookedBookings.isNotEmpty()) {
            val cardModel = irregSolutionSectionUiModelFactory.createCountdownText(rebookedBookings)
            if (cardModel != null) {
                return cardModel.text
            }
        }
        return null
    }

    private fun loadIrregItems(
        bound: Bound,
        boardingPasses: List<BoardingPass>
    ): Single<IrregularityUiModel> {
        return findIrregForBoundInteractor.observeCancellation(bound, boardingPasses)
            .map { irregularBookings ->
                this.boardingPasses = irregularBookings.rebookedBookings
                irregItemUiModelMapper.toUiModel(bound, irregularBookings)
            }
    }

    fun selectBoundById(boundId: String) {
        // This only delegates to BoundComponent; loadBound, by contrast, never changes the
        // selected bound.
        boundComponent.selectBound(boundId)
    }
}
