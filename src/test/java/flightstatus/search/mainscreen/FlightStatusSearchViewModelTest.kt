/*
 * Runs FlightStatusSearchViewModel through its real search interactors and banner factories. Only
 * the repository, the airport and airline lookups, the strings and the tracker are faked, as
 * dynamic proxies. All dispatchers are Unconfined and Rx work uses the trampoline scheduler, so
 * each search triggered by one OnSearchClicked event finishes inside sendUiEvent. The collected
 * navigation effects, the final state and the tracker's recorded method names can therefore be
 * asserted right afterwards.
 */
package flightstatus.search.mainscreen

import android.app.Application
import app.airport2.Airport
import app.airport2.City
import app.banner3.ErrorBannerProvider
import app.config2.RefreshConfig
import app.booking3.Airline
import app.booking3.Flight
import app.booking3.FlightEvent
import app.flight.status.FlightEventType
import app.flightsearch.ExtendFlightSearchResultsWithMdsDataInteractor
import app.flightsearch.FlightSearchByCriteriaInteractor
import app.flightsearch.FlightSearchByNumberInteractor
import app.flightsearch.FlightSearchResultRepository
import app.flightstatus.search.FlightStatusSearchCriteria
import banner.MessageFormatter
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.Period
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.error.ErrorBannerUiModelFactory
import ui.error.ThrowableErrorBannerFactory

/** The search runner: one flight opens its status, several open the list, a failure shows a banner and is tracked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightStatusSearchViewModelTest {

    /**
     * Records the name of every method called on the fake tracker, in call order.
     */
    private val tracked = mutableListOf<String>()

    /**
     * Routes every call on the proxy to answer with the method's name, its return type and its
     * arguments; for methods without parameters, the arguments array is null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Class<*>, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, method.returnType, args)
        } as T

    /** Lookups of airports and airlines answer empty lists; Rx work runs in place. */
    private val mdsAnswer: (String, Class<*>, Array<Any?>?) -> Any? = { _, type, _ ->
        when (type) {
            Flowable::class.java -> Flowable.just(emptyList<Any>())
            Observable::class.java -> Observable.just(emptyList<Any>())
            // The trampoline scheduler runs scheduled work on the calling thread, which keeps the
            // lookups synchronous.
            Scheduler::class.java -> Schedulers.trampoline()
            else -> null
        }
    }

    /**
     * Every string lookup returns "text " followed by its first argument; for example, an argument
     * of 5 gives "text 5". Two banners built from the same ids therefore compare equal.
     */
    private val strings = fake<app.locale2.StringResources> { _, _, args -> "text ${args!![0]}" }
    private val bannerFactory = ErrorBannerUiModelFactory(strings, MessageFormatter(strings, object : RefreshConfig() {}))
    /**
     * The view model and the third test share this provider; that test compares the state's banner
     * with banners.timeoutBanner().
     */
    private val banners = ErrorBannerProvider(bannerFactory, ThrowableErrorBannerFactory(bannerFactory))

    private fun viewModel(result: Single<List<Flight>>): FlightStatusSearchViewModel {
        // Answers every repository method with the same Single, whatever the criteria.
        val repository = fake<FlightSearchResultRepository> { _, _, _ -> result }
        val extend = ExtendFlightSearchResultsWithMdsDataInteractor(fake(mdsAnswer), fake(mdsAnswer), fake(mdsAnswer))
        return FlightStatusSearchViewModel(
            FlightStatusSearchViewModel.FlightStatusSearchInitialState(),
            FlightSearchByCriteriaInteractor(repository, FlightSearchByNumberInteractor(repository, extend), extend),
            banners,
            object : dispatchers.DispatcherProvider {
                override val main: CoroutineDispatcher = Dispatchers.Unconfined
                override val mainImmediate: CoroutineDispatcher = Dispatchers.Unconfined
                override val io: CoroutineDispatcher = Dispatchers.Unconfined
                override val default: CoroutineDispatcher = Dispatchers.Unconfined
                // Swallows any uncaught coroutine exception instead of rethrowing it.
                override val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
            },
            fake { name, _, _ -> tracked += name; null }
        )
    }

    private fun flight(number: String): Flight {
        val zone = DateTimeZone.forID("Europe/Berlin")
        // Flights share fixed times, airports and airline, so only the number tells them apart.
        val time = DateTime(2026, 12, 15, 10, 0, zone)
        val event = FlightEvent(time, time, null, null, null)
        val fra = Airport("FRA", city = City("FRA", "Frankfurt", timeZone = zone))
        val jfk = Airport("JFK", city = City("NYC", "New York", timeZone = zone))
        val airline = Airline("LH", "Lufthansa")
        return Flight(number, LocalDate(2026, 12, 15), Period.hours(8), event, event, fra, jfk, airline, airline, null, number, null, null, FlightEventType.UNKNOWN)
    }

    private fun search(result: Single<List<Flight>>): Pair<FlightStatusSearchViewModel, List<SearchNavigation>> {
        val vm = viewModel(result)
        val effects = mutableListOf<SearchNavigation>()
        // The collectors start before the event is sent; because they run Unconfined, they
        // subscribe at once and the effect is not missed.
        GlobalScope.launch(Dispatchers.Unconfined) { vm.effects.collect { effects += it } }
        GlobalScope.launch(Dispatchers.Unconfined) { vm.state.collect { } }
        // Sends default criteria; the faked repository ignores them.
        vm.sendUiEvent(MainScreenUiEvent.OnSearchClicked(FlightStatusSearchCriteria()))
        return vm to effects
    }

    @Test
    fun oneFoundFlightOpensItsStatus() {
        val flights = listOf(flight("400"))
        val (vm, effects) = search(Single.just(flights))

        // A single flight leads to the single-result navigation carrying that list; the state
        // keeps the flights and is no longer loading.
        assertEquals(listOf(SearchNavigation.NavigateToFlightStatusSingleResult(flights)), effects)
        assertEquals(flights, vm.state.value.flights)
        assertFalse(vm.state.value.loading)
    }

    @Test
    fun severalFoundFlightsOpenTheList() {
        val flights = listOf(flight("400"), flight("402"))
        val (_, effects) = search(Single.just(flights))

        assertEquals(listOf(SearchNavigation.NavigateToFlightStatusResultList(flights)), effects)
    }

    @Test
    fun aFlightNotFoundShowsTheTimeoutBannerAndIsTracked() {
        // A not-found error from the repository gives no navigation, sets the state's banner to
        // the timeout banner and makes exactly one tracker call, trackEntryNotFound.
        val (vm, effects) = search(Single.error(EntryNotFoundException(RuntimeException("404"))))

        assertEquals(emptyList<SearchNavigation>(), effects)
        assertEquals(banners.timeoutBanner(), vm.state.value.bannerUiModel)
        assertEquals(listOf("trackEntryNotFound"), tracked)
    }
}
