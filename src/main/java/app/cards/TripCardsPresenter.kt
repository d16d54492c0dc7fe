/*
 * Connects the trip cards ViewPager to the host's shared trip state and to a notification-tracking
 * controller. cardAdapter must be set before onHostAttached, because setupViewPager and the lazy
 * height helper both read it. Visible cards flow from the host into the adapter. Scroll, state and
 * selection events flow out to the controller and into cardsScrollState. observeCardState pairs
 * the focused card with tracking data, and removePageListeners takes off the two listeners added
 * at attach.
 */
package app.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager.widget.ViewPager
import app.lifecycle.livedata.LiveDataFactory
import app.lifecycle.livedata.asNonNullLiveData
import app.locale2.lazyNone
import app.resource.DimenIds
import tracking.BoundTrackingData
import app.dorvoro.LorvaToCardsState
import app.ui.component.PluginHost
import app.ui.extensions.setHeight

class TripCardsPresenter(
	protected val uiController: NotificationTrackingPresenter
) : PluginHost<TripCardsHost>() {

	/**
	 * Reading it before assignment throws, so callers set it before onHostAttached.
	 */
	lateinit var cardAdapter: CardPagerAdapter
	private var combinedState: LiveData<Unit>? = null
	/**
	 * Passed along with every page selection so the controller can tell settling moves apart.
	 */
	var settling = false

	override fun onInitialized() {
		uiController.attachUiComponent(this)
	}

	/**
	 * Attaches the host, sets up the ViewPager and starts observing the visible cards.
	 */
	fun onHostAttached(host: TripCardsHost) {
		super.setHost(host)
		setupViewPager()
		observeCards()
	}

	fun removePageListeners() {
		detachPageListeners()
	}

	/**
	 * Observes the current card state and notifies the UI controller of changes.
	 */
	fun observeCardState() {
		// Both inputs skip repeated values, so onCardTracked runs only on real changes. The
		// combined stream is observed with a no-op, because LiveData only computes while observed.
		combinedState = LiveDataFactory.combine(
				host.tripComponent.focusedCard.asNonNullLiveData().distinctUntilChanged(),
				host.tripComponent.boundTrackingData.distinctUntilChanged(),
				::onCardTracked
		).apply { observe(host.lifecycleOwner, ::ignoreUnit) }
	}

	/**
	 * Scrolls the ViewPager to the selected card.
	 */
	fun scrollToCard(index: Int) {
		host.binding.viewpagerLorvatoCards.setCurrentItem(index, true)
	}

	/**
	 * Creates the page listener that reports card height changes so the pager can be resized.
	 */
	private fun createCardHeightHelper() = CardPagerListener(cardAdapter, host.binding.viewpagerLorvatoCards.resources.getDimension(DimenIds.cardDefaultHeight), ::onCardHeightChanged)

	/**
	 * Built on first use inside setupViewPager, once host and adapter exist; the same instance is
	 * later removed in detachPageListeners.
	 */
	private val cardHeightHelper by lazyNone { createCardHeightHelper() }
	private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
		// Kept so the controller sees each transition as an old and new scroll state.
		private var previousState = 0

		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
			uiController.onPageScrolled(positionOffset)
			host.tripComponent.cardsScrollState.value = LorvaToCardsState(position, positionOffset)
		}

		override fun onPageScrollStateChanged(state: Int) {
			uiController.onPageScrollStateChanged(previousState, state)
			previousState = state
		}

		override fun onPageSelected(position: Int) {
			uiController.onPageSelected(position, settling)
		}
	}

	private fun setupViewPager() {
		host.binding.viewpagerLorvatoCards.apply {
			adapter = cardAdapter
			addOnPageChangeListener(cardHeightHelper)
			addOnPageChangeListener(pageChangeListener)
			pageMargin = host.binding.viewpagerLorvatoCards.resources.getDimensionPixelSize(DimenIds.cardPageMargin)
		}
	}

	/**
	 * Equal card lists are skipped, so the adapter resets only when the visible cards really
	 * change.
	 */
	private fun observeCards() = host.tripComponent.visibleCardsStream.asNonNullLiveData().distinctUntilChanged().observe(host.lifecycleOwner, cardAdapter::setCards)

	private fun detachPageListeners() {
		host.binding.viewpagerLorvatoCards.apply {
			removeOnPageChangeListener(pageChangeListener)
			removeOnPageChangeListener(cardHeightHelper)
		}
	}

	/**
	 * Resizes the pager to the height reported by the active card.
	 */
	private fun onCardHeightChanged(height: Int) {
		host.binding.viewpagerLorvatoCards.setHeight(height)
	}

	private fun onCardTracked(card: FlightCard, boundTrackingData: BoundTrackingData) {
		uiController.bindCard(card, boundTrackingData)
	}

	private fun ignoreUnit(unit: Unit) {
		// Observed only so that the combined stream delivers the tracking calls
	}
}
