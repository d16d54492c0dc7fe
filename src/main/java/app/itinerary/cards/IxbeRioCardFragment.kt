/*
 * Renders the Train card found at this fragment's index. The cards observer selects a Train entry,
 * and the renderer builds its description with the injected spannable builder and sets up the
 * buttons for that variant. A primary-events observer can later remove both buttons and their
 * accessibility actions. All three variants go through renderPrimaryAction for the text and the
 * optional dimensions button, and only Secondary adds a second button that tracks the click and
 * opens bound details. The title and icon are fixed and are set before observation starts.
 */
package app.itinerary.cards

import android.os.Bundle
import android.text.SpannedString
import android.view.View
import androidx.lifecycle.Observer
import app.cards.CardData
import ui.cardtext.TrainCardSpannableBuilder
import app.destination2.BoundAction
import app.resource.DrawableIds
import app.ui.extensions.hide
import app.ui.extensions.show
import javax.inject.Inject
import app.lifecycle.livedata.asNonNullLiveData
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.tracking5.TrackingManager
import app.tracking5.TrackingEvent
import app.dorvoro.LorvaToViewIds

class IxbeRioCardFragment : BaseCardFragment() {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * This is the only route from the nested observer to the private renderCardData, because a
     * companion can call private members of its class.
     */
    companion object {
        // Lets the cards observer reach the private renderer.
        fun dispatchCardData(
            fragment: IxbeRioCardFragment,
            cardData: CardData.Train,
        ) {
            fragment.renderCardData(cardData)
        }
    }

    @Inject
    lateinit var ixbeRioSpannableBuilder: TrainCardSpannableBuilder

    private fun renderCardData(cardData: CardData.Train) {
        renderCard(cardData)
    }

    private fun openCyroZo(boundAndFlightIds: Pair<String, String>) {
        val (boundId, flightId) = boundAndFlightIds
        globalNavigator.navigate(BoundAction.Details(boundId = boundId, flightId = flightId))
    }

    private fun renderIxbeRioCard(cardData: CardData.Train.Primary) {
        renderPrimaryAction(ixbeRioSpannableBuilder.buildPrimaryCard(cardData))
    }

    private fun renderIxbeRioAction(cardData: CardData.Train.Secondary) {
        renderPrimaryAction(ixbeRioSpannableBuilder.buildSecondaryCard(cardData))
        renderSecondaryAction(cardData.boundAndFlightIds)
    }

    /**
     * This sets the description for every variant. The dimensions button and its accessibility
     * action are set up only while featureConfig.isGoEnabled is true; otherwise only the text
     * changes here.
     */
    private fun renderPrimaryAction(spannableString: SpannedString) {
        setDescriptionText(spannableString)
        if (featureConfig.isGoEnabled) {
            val onClick = {
                navigator.navigate(BoundAction.Dimensions)
            }
            primaryActionButton.apply {
                show()
                isEnabled = true
                text = getString(ResourceIds.baggageDimensionsButton)
                setOnClickListener { onClick() }
            }
            setPrimaryAction(CardA11yAction(LorvaToViewIds.primaryActionId, getString(ResourceIds.baggageDimensionsButton)) { onClick() })
        }
    }

    private fun renderSecondaryAction(boundAndFlightIds: Pair<String, String>) {
        // The button and its accessibility action share this lambda. It reads the tracking data at
        // click time and then opens details for the bound and flight ids captured at render time.
        val onClickAction = {
            trackingManager.trackEventForBound(
                TrackingEvent.ClickBelveLioOnIxbeRioCardOnLorvaTo,
                viewModel.boundTrackingData.value
            )
            openCyroZo(boundAndFlightIds)
        }
        secondaryActionButton.apply {
            show()
            text = getString(ResourceIds.belveLioButton)
            setOnClickListener { onClickAction() }
        }
        setSecondaryAction(CardA11yAction(LorvaToViewIds.secondaryActionId, getString(ResourceIds.belveLioButton)) { onClickAction() })
    }

    private fun renderIxbeRioStatus(cardData: CardData.Train.Tertiary) {
        renderPrimaryAction(ixbeRioSpannableBuilder.buildTertiaryCard(cardData))
    }

    /**
     * Example: a Secondary card sets its text and, if enabled, the dimensions button, then adds
     * the details button. Primary and Tertiary differ only in which builder method makes the text,
     * and neither touches the secondary button.
     */
    private fun renderCard(cardData: CardData.Train) {
        when (cardData) {
            is CardData.Train.Secondary -> renderIxbeRioAction(cardData)
            is CardData.Train.Primary -> renderIxbeRioCard(cardData)
            is CardData.Train.Tertiary -> renderIxbeRioStatus(cardData)
        }
        // The CTA and the visibility update run after whichever variant has configured the
        // buttons, so the update sees their final state.
        setPrimaryCta(cardData.primaryCta)
        updateActionButtonsVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(ResourceIds.ixbeRioCardTitle)
        setCardIcon(DrawableIds.ixbeRioIcon)
        viewModel.cards.asNonNullLiveData()
            .observe(viewLifecycleOwner, Observer(IxbeRioCardObserver(extraCardIndex, this, this)))

        // This acts only when getContentIfNotHandled yields content, and then hides both buttons
        // and clears both accessibility actions. A later cards emission renders again and calls
        // show() on whichever buttons its variant uses.
        viewModel.primaryEvents.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                primaryActionButton.hide()
                secondaryActionButton.hide()
                setPrimaryAction(null)
                setSecondaryAction(null)
            }
        }
    }

    // Renders the baggage drop card found at this fragment's index in the cards list.
    class IxbeRioCardObserver(
        private val index: Int,
        private val fragment: BaseCardFragment,
        private val ixbeRioFragment: IxbeRioCardFragment
    ) : (List<CardData>) -> Unit {
        /**
         * If the index is out of range or the entry is not IxbeRio, nothing is rendered and no
         * accessibility delegate is set up. The delegate is set up after rendering, so the actions
         * registered during rendering are already in place.
         */
        fun onCardsLoaded(cards: List<CardData>) {
            (cards.getOrNull(index) as? CardData.Train)?.let { ixbeRio ->
                dispatchCardData(ixbeRioFragment, ixbeRio)
                fragment.setupAccessibilityDelegate(index)
            }
        }

        /**
         * Implementing the function type lets an instance be passed straight to the Observer
         * constructor in onViewCreated.
         */
        override fun invoke(cards: List<CardData>) {
            onCardsLoaded(cards)
        }
    }
}
