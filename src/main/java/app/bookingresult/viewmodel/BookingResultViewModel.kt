package app.bookingresult.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.source.WebBookingSource
import app.dispatch.DispatcherProvider
import app.event.PublishEvent
import app.http.PrepareHttpRequestInteractor
import app.locale2.ApplicationLocaleProvider
import app.webview.WebViewViewModel
import booking.BookingType
import booking.DeeplinkParameters
import booking.DradeMex
import booking.criteria.CabinClassCodeMapper
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import io.reactivex.rxjava3.core.Single
import webbooking.BookingEvent

/**
 * State of the web booking flow: resolves a flight search or a booking deep link to the page the
 * web view opens (the booking service's deep link) and reports it as a [BookingEvent].
 */
class BookingResultViewModel(
    prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
    private val coreSchedulers: DispatcherProvider,
    private val webBookingSource: WebBookingSource,
    private val localeProvider: ApplicationLocaleProvider,
    private val cabinClassCodeMapper: CabinClassCodeMapper,
) : WebViewViewModel(prepareHttpRequestInteractor, coreSchedulers) {

    private val resultEventsMutable = MutableLiveData<PublishEvent<BookingEvent>>()
    val resultEvents: LiveData<PublishEvent<BookingEvent>> = resultEventsMutable
    val loadingState: LiveData<Boolean> get() = getLoading()
    val errorState: LiveData<Boolean> get() = getErrorVisible()

    /** The pages the flow opened, the last one showing. */
    private val openedUrls = mutableListOf<String>()
    val currentUrl: String get() = openedUrls.lastOrNull().orEmpty()

    fun canGoBack(): Boolean = openedUrls.size > 1

    fun hasLoadedPage(): Boolean = openedUrls.isNotEmpty()

    /** The page before the current one, [viewId] the control the user went back with. */
    fun goBack(viewId: Int) {
        if (canGoBack()) openedUrls.removeAt(openedUrls.lastIndex)
        reload()
    }

    /** A page of the booking site ([app.booking.flow.WebBookingPresenter.onNavigateUrl]). */
    fun loadUrl(url: String) {
        openedUrls += url
        reload()
    }

    fun reload() = showLoggedIn()

    /** The search's or the deep link's page, asked for again (after an error). */
    fun loadStartPage() {
        startPage?.invoke()
    }

    /** The credentials of the booking the pages confirmed; once set, the flow ends on the booking's details. */
    private var pnrCredentials: PNRCredentials? = null
    private var startPage: (() -> Unit)? = null

    fun isPnrFlow(): Boolean = pnrCredentials != null

    fun isInBookingFlow(): Boolean = isPnrFlow()

    fun submitPnrCredentials(credentials: PNRCredentials) {
        pnrCredentials = credentials
        continuePnrFlow()
    }

    /** The booking's details open on no particular destination (0). */
    fun continuePnrFlow() {
        pnrCredentials?.let { resultEventsMutable.value = PublishEvent(BookingEvent.BookingConfirmed(it, 0)) }
    }

    fun resumePnrFlow() = continuePnrFlow()

    /** The search's legs: the route, for a return trip also back on the return date, or the multi-stop legs. */
    fun loadCriteria(criteria: BookingCriteria) {
        startPage = { loadCriteria(criteria) }
        val legs = when (criteria.type) {
            BookingType.ONE_WAY -> listOf(criteria.singleRoute)
            BookingType.RETURN -> with(criteria.singleRoute) { listOf(this, BookingOneWayRoute(destination, origin, criteria.singleReturnDate)) }
            BookingType.MULTI_STOP -> criteria.multiStopRoute
        }
        val parameters = DeeplinkParameters(
            market = localeProvider.country,
            language = localeProvider.language,
            flights = legs.map { DeeplinkParameters.Leg(it.origin.iataCode, it.destination.iataCode, it.departureDate.toString()) },
            adults = criteria.adults + criteria.youngAdults,
            children = criteria.children,
            infants = criteria.infants,
            cabin = cabinClassCodeMapper.toCode(criteria.bookingClass),
            promoCode = null,
            currency = null,
        )
        resolve(webBookingSource.createBooking(parameters))
    }

    fun loadDeepLink(deeplink: WebDradeMex) {
        startPage = { loadDeepLink(deeplink) }
        resolve(webBookingSource.requestUrl(deeplink.url, deeplink.openInternal, deeplink.postBody))
    }

    /** After a sign-in in the flow, its page is loaded again. */
    fun showLoggedIn() {
        openedUrls.lastOrNull()?.let { resultEventsMutable.value = PublishEvent(BookingEvent.UrlLoad(it)) }
    }

    private fun resolve(deeplink: Single<DradeMex>) {
        addDisposable(deeplink.observeOn(coreSchedulers.mainThread).subscribe({
            val event = when (it) {
                is DradeMex.Open -> BookingEvent.DeeplinkReady(it).also { _ -> openedUrls += it.url }
                DradeMex.Blank -> BookingEvent.EmptySearchUrl
                DradeMex.Invalid -> BookingEvent.InvalidSearchUrl
            }
            resultEventsMutable.value = PublishEvent(event)
        }, {
            resultEventsMutable.value = PublishEvent(BookingEvent.DeeplinkRetrievalFailure(it.message.orEmpty()))
        }))
    }
}
