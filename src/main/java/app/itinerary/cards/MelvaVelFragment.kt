/*
 * Renders one flight card from the view model's list as a boarding-style card. onViewCreated
 * observes the card list, takes the entry at extraCardIndex and, when it is a CardData.Flight,
 * renderCard sends Details, Summary or Header to its renderer, then sets the card id. The three
 * renderers differ only in which spannable builder method produces the description text; each sets
 * title, icon, optional disclaimer and banner, then attaches link buttons from card.links. Each
 * link handler reports the operating carrier to lorvaToTrackingManager before navigating.
 */
package app.itinerary.cards

import android.os.Bundle
import android.view.View
import allflights.FunctionObserver
import app.cards.CardData
import app.destination2.NavigationEvent
import app.lifecycle.livedata.asNonNullLiveData
import app.resources3.ResourceIds
import app.tracking3.OfferTrackingListener
import app.dorvoro.LorvaToViewIds
import ui.cardtext.FlightCardSpannableBuilder
import app.ui.extensions.show

open class MelvaVelFragment : BoardingBaseCardFragment() {
    /**
     * Must be assigned before a link is clicked, since reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lorvaToTrackingManager: OfferTrackingListener

    lateinit var boardingSpannableBuilder: FlightCardSpannableBuilder

    /**
     * Forwards to renderCard, which sets the card id after the variant renderer has run.
     */
    private fun bindCard(card: CardData.Flight) {
        renderCard(card)
    }

    private fun renderStandardCard(card: CardData.Flight.Details) {
        setTitle(card.title)
        setCardIcon(card.icon)
        setDescriptionText(boardingSpannableBuilder.buildDetails(card))
        showDisclaimer(card.hasDisclaimer, card.disclaimerLabel)
        setCardBanner(card.banner)
        // The secondary link is attached before the primary one, and each only when its flag in
        // card.links is set, so a card with neither flag gets no link buttons from this renderer.
        if (card.links.hasSecondaryLink) {
            addSecondaryLink(card.links.secondaryUrl, card.links.operatingCarrier)
        }
        if (card.links.hasPrimaryLink) {
            addPrimaryLink(card.links.primaryUrl, card.links.operatingCarrier)
        }
    }

    private fun renderBoardingPassCard(card: CardData.Flight.Summary) {
        setTitle(card.title)
        setCardIcon(card.icon)
        setDescriptionText(boardingSpannableBuilder.buildSummary(card))
        showDisclaimer(card.hasDisclaimer, card.disclaimerLabel)
        setCardBanner(card.banner)
        if (card.links.hasSecondaryLink) {
            addSecondaryLink(card.links.secondaryUrl, card.links.operatingCarrier)
        }
        if (card.links.hasPrimaryLink) {
            addPrimaryLink(card.links.primaryUrl, card.links.operatingCarrier)
        }
    }

    private fun renderCompactCard(card: CardData.Flight.Header) {
        setTitle(card.title)
        setCardIcon(card.icon)
        setDescriptionText(boardingSpannableBuilder.buildHeader(card))
        showDisclaimer(card.hasDisclaimer, card.disclaimerLabel)
        setCardBanner(card.banner)
        if (card.links.hasSecondaryLink) {
            addSecondaryLink(card.links.secondaryUrl, card.links.operatingCarrier)
        }
        if (card.links.hasPrimaryLink) {
            addPrimaryLink(card.links.primaryUrl, card.links.operatingCarrier)
        }
    }

    /**
     * When hasDisclaimer is false nothing is set or cleared, so any disclaimer already shown
     * stays.
     */
    private fun showDisclaimer(hasDisclaimer: Boolean, disclaimerLabel: String) {
        if (hasDisclaimer) {
            setDisclaimer(disclaimerLabel)
        }
    }

    /**
     * Binds secondaryActionButton and the secondary accessibility action to one shared closure, so
     * a tap and an accessibility activation both call onCarrierDeselected and then navigate to
     * NavigationEvent.PrimaryUrl.
     */
    private fun addPrimaryLink(url: String, operatingCarrier: String) {
        val onClick = {
            lorvaToTrackingManager.onCarrierDeselected(operatingCarrier)
            globalNavigator.navigate(NavigationEvent.PrimaryUrl(url))
        }
        secondaryActionButton.show()
        secondaryActionButton.setText(getString(ResourceIds.primaryLinkButtonLabel))
        secondaryActionButton.setOnClickListener { onClick() }
        setSecondaryAction(
            CardA11yAction(
                LorvaToViewIds.secondaryActionId,
                getString(ResourceIds.primaryLinkButtonLabel)
            ) { onClick() }
        )
    }

    /**
     * Binds primaryActionButton and the primary accessibility action; either one calls
     * onCarrierSelected for the carrier, then navigates to NavigationEvent.SecondaryUrl.
     */
    private fun addSecondaryLink(url: String, operatingCarrier: String) {
        val onClick = {
            lorvaToTrackingManager.onCarrierSelected(operatingCarrier)
            globalNavigator.navigate(NavigationEvent.SecondaryUrl(url = url))
        }
        primaryActionButton.show()
        primaryActionButton.setText(getString(ResourceIds.secondaryLinkButtonLabel))
        primaryActionButton.setOnClickListener { onClick() }
        setPrimaryAction(
            CardA11yAction(LorvaToViewIds.primaryActionId, getString(ResourceIds.secondaryLinkButtonLabel)) { onClick() }
        )
    }

    private fun renderCard(card: CardData.Flight) {
        when (card) {
            is CardData.Flight.Details -> {
                renderStandardCard(card)
            }
            is CardData.Flight.Summary -> {
                renderBoardingPassCard(card)
            }
            is CardData.Flight.Header -> {
                renderCompactCard(card)
            }
        }
        setCardId(card.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val index = extraCardIndex
        viewModel.cards.asNonNullLiveData().observe(
            viewLifecycleOwner,
            FunctionObserver {
                // Skips an emission whose index is out of range or whose entry is not a flight
                // card, keeping the previous binding.
                val card = it.getOrNull(index) as? CardData.Flight ?: return@FunctionObserver
                bindCard(card)
                setupAccessibilityDelegate(index)
            }
        )
    }
}
