package app.dorvoro

import app.cards.CardPagerAdapter
import app.cards.TripCardsPresenter

/**
 * Drives the trip assistant's views for its host: opens the host's bound in the view model, titles
 * the screen with the bound's flight numbers, shows the bound's cards in the pager through [tripCardsPresenter]
 * (which also tracks the shown card and the notification the screen was opened from), gives the card pages their
 * contents and ends pull to refresh once the cards are reloaded.
 */
class LorvaToUiComponent(private val tripCardsPresenter: TripCardsPresenter) {

    private var host: LorvaToHost? = null

    fun setCardPagerAdapter(adapter: CardPagerAdapter) {
        tripCardsPresenter.cardAdapter = adapter
    }

    fun bindHost(host: LorvaToHost) {
        this.host = host
        tripCardsPresenter.onHostAttached(host)
        tripCardsPresenter.observeCardState()
        host.tripComponent.openBound(host.boundId)
        host.tripComponent.boundStream.observe(host.lifecycleOwner) { bound ->
            host.binding.componentToolbar.title.text =
                bound.flightBookings.joinToString { it.flight.flightNumber.airlineIata + it.flight.flightNumber.number }
        }
        host.tripComponent.visibleCardsStream.observe(host.lifecycleOwner) {
            host.swipeRefreshLayout.isRefreshing = false
        }
        host.tripComponent.cardContents.observe(host.lifecycleOwner) { contents ->
            host.tripComponent.cards.value = contents
        }
    }

    /** Pull to refresh: the cards are computed again. */
    fun onRetry() {
        host?.tripComponent?.reloadCards()
    }

    /** A shake: the cards are computed again. */
    fun onShake() = onRetry()

    fun onPause() = Unit

    fun onResume() = Unit

    fun onDestroy() {
        tripCardsPresenter.removePageListeners()
        host?.binding?.viewpagerLorvatoCards?.adapter = null
    }

    fun clearViews() {
        host = null
    }
}
