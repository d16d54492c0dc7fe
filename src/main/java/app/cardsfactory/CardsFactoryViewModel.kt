package app.cardsfactory

import androidx.lifecycle.ViewModel
import app.data.source.TripSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads a bound's cards for the screens of one activity: [load] refreshes the stored trips, so the
 * bound's cards are computed from its latest data.
 */
class CardsFactoryViewModel(private val tripSource: TripSource) : ViewModel(), CardsFactory {

    private val disposables = CompositeDisposable()

    override fun load(boundId: String) {
        disposables.add(tripSource.refreshTrips().subscribeOn(Schedulers.io()).onErrorComplete().subscribe())
    }

    override fun onCleared() = disposables.clear()
}
