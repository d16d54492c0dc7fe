package allflights

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.flights.skeleton.PnrSkeletonCardItem
import app.flights.ui.NoRecentFlights
import app.flights.ui.PastFlightCard
import app.flights.ui.RecentFlightUiModel
import app.quickactions.ElementType2
import app.trips.AllFlightsUiModel
import app.ui.extensions.copyToClipboard
import app.ui.extensions.setVisibleOrGone
import app.upcoming.UpcomingFlightCardContent
import app.upcoming.UpcomingFlightCardUiModel
import com.ixlelia.lhgroupapp.allFlights.AllFlightsView

/**
 * Renders the all flights list into the screen's content area and turns taps on it into the
 * screen's actions: a card opens its bound, a long press opens its quick actions, a booking
 * without flights opens the booking. Without any flight it shows the empty state with the add
 * booking and (when not logged in) login buttons.
 */
internal class AllFlightsUiComponent {

    private var view: AllFlightsView? = null
    private var composeView: ComposeView? = null
    private var source: LiveData<AllFlightsUiModel>? = null
    private val uiModel: MutableState<AllFlightsUiModel?> = mutableStateOf(null)
    private val observer = Observer<AllFlightsUiModel> { model ->
        uiModel.value = model
        // The add booking button floats over a list of flights; the empty state has its own.
        if (model.hasFlights()) view?.activateActionButton() else view?.deactivateActionButton()
        // AllFlightsFragment shows it at the list's top only when the position changes; the list's arrival counts as one.
        view?.run { binding.extFloatingActionButton.setVisibleOrGone(model.hasFlights() && viewModel.scrollPosition.value == 0) }
    }

    fun attach(view: AllFlightsView) {
        this.view = view
        uiModel.value = view.viewModel.getCurrentUiModel()
        val content = ComposeView(view.activityContext).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { uiModel.value?.let { AllFlightsList(it, view) } } }
        }
        view.binding.allFlightsContent.addView(content)
        view.binding.extFloatingActionButton.setOnClickListener { view.openAddBooking() }
        composeView = content
        source = view.viewModel.getUiModelLiveData().also { it.observe(view.lifecycleOwner, observer) }
    }

    /**
     * Removes the booking the item belongs to: a PNR item names it, a bound or flight item is
     * looked up among the listed bounds. An unknown id removes nothing.
     */
    fun onRemoveClicked(id: String, elementType: ElementType2) {
        val viewModel = view?.viewModel ?: return
        val pnr = when (elementType) {
            ElementType2.PNR -> id
            ElementType2.BOUND_ID, ElementType2.FLIGHT_ID -> viewModel.findBoundById(id)?.tripPnr
        } ?: return
        viewModel.removePnr(pnr)
    }

    fun onDestroy() {
        source?.removeObserver(observer)
        composeView?.let { view?.binding?.allFlightsContent?.removeView(it) }
        source = null
        composeView = null
        view = null
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun AllFlightsList(model: AllFlightsUiModel, view: AllFlightsView) {
        if (model.loading) {
            Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                CircularProgressIndicator()
            }
            return
        }
        if (!model.hasFlights()) {
            EmptyState(model.showLoginButton, view)
            return
        }
        val viewModel = view.viewModel
        val listState = rememberLazyListState(viewModel.savedPosition, viewModel.scrollOffset)
        LaunchedEffect(listState) {
            snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
                .collect { (position, offset) ->
                    viewModel.setScrollPosition(position)
                    viewModel.setScrollOffset(offset)
                }
        }
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No keys here: a booking code can be listed twice.
            // A skeleton card stands for a booking whose flights are still loading; a long press
            // opens the booking.
            items(model.pnrSkeletonFlights) { skeleton ->
                PnrSkeletonCardItem(uiModel = skeleton, onClick = view::openBooking)
            }
            items(model.upcomingFlights, key = { "upcoming-" + it.boundId }) { flight ->
                UpcomingCard(flight, view)
            }
            items(model.recentFlights, key = { "recent-" + it.boundId }) { flight ->
                RecentCard(flight, view)
            }
        }
    }

    /** An upcoming bound's card; a tap on its booking code copies the code, like the past flight card's. */
    @Composable
    private fun UpcomingCard(flight: UpcomingFlightCardUiModel, view: AllFlightsView) {
        val context = LocalContext.current
        UpcomingFlightCardContent(
            uiModel = flight,
            onClickBanner = { view.openObtaFen(flight.boundId) },
            onClick = { view.openObtaFen(flight.boundId) },
            onLongClick = { view.showBoundQuickActions(flight.boundId) },
            onClickPnr = { context.copyToClipboard("Booking", flight.tripPnr) },
            // The status-for-a-day screen is not in the build.
            onExploreStatusForADayClick = {},
        )
    }

    /** A past flight's card; a tap on its booking code copies the code, like the skeleton card's. */
    @Composable
    private fun RecentCard(flight: RecentFlightUiModel, view: AllFlightsView) {
        val context = LocalContext.current
        PastFlightCard(
            uiModel = flight,
            onLongClick = { view.showFlightQuickActions(flight.boundId) },
            onClickPnr = { context.copyToClipboard("Booking", flight.header.tripPnr) },
            onClick = { view.openObtaFen(flight.boundId) }
        )
    }

    private fun AllFlightsUiModel.hasFlights(): Boolean =
        upcomingFlights.isNotEmpty() || recentFlights.isNotEmpty() || pnrSkeletonFlights.isNotEmpty()

    /** No flights: the no-recent-flights page (with login and register while not logged in), then add booking. */
    @Composable
    private fun EmptyState(showLoginButton: Boolean, view: AllFlightsView) {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            Alignment.CenterHorizontally
        ) {
            NoRecentFlights(loggedIn = !showLoginButton, onLogin = view::openLogin, onRegister = view::openSignUp)
            Button(onClick = { view.openAddBooking() }) { Text(stringResource(R.string.all_flights_add_booking)) }
        }
    }
}
