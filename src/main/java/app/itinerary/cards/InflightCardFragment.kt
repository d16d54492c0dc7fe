/*
 * Shows the inflight card for the CardData.Transport item at extraCardIndex, dispatching on its
 * Rows variant. Row text, title and icon come from the card data, and the secondary button is
 * always hidden. The primary button depends on availability. A UrlAvailable opens its URL
 * directly. Any other availability observes a file source from the view model, and the button
 * appears only once that source yields a file and the bound phase is known; otherwise the button
 * is hidden. calteVioSource holds the observed source so each render can replace it.
 */
package app.itinerary.cards

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import app.cards.CardData
import app.availability.Airline
import app.availability.Availability.Available
import app.availability.Availability.PdfAvailable
import app.availability.Availability.UrlAvailable
import app.booking.OptionalFile
import app.destination2.DocumentDestination
import app.destination2.NavigationEvent
import app.lifecycle.livedata.asNonNullLiveData
import app.onboard2.OnboardResourceTranslator
import app.tracking3.OfferTrackingListener
import app.tracking5.TrackingManager
import app.dorvoro.LorvaToViewIds
import app.ui.extensions.setHiddenOrInvisible
import app.ui.extensions.show
import app.navigation7.AppNavigator
import ui.cardtext.TransportRowsBuilder
import flight.model.FlightPhase
import java.io.File
import java.util.Locale
import javax.inject.Inject

internal class InflightCardFragment : BaseInflightCardFragment() {

    @Inject lateinit var inflightSpannableBuilder: TransportRowsBuilder
    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var trackingManager: OfferTrackingListener
    @Inject lateinit var legacyTrackingManager: TrackingManager
    @Inject lateinit var onboardResourceTranslator: OnboardResourceTranslator

    /**
     * Read anew on every access, so tracking gets the value at click time, which may be null.
     */
    private val currentTripInfo
        get() = viewModel.boundTrackingData.value

    /**
     * Null whenever the current card's availability is UrlAvailable, because that path observes
     * nothing.
     */
    private var calteVioSource: LiveData<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.cards.asNonNullLiveData().observe(viewLifecycleOwner) { list ->
            (list.getOrNull(extraCardIndex) as? CardData.Transport)?.let { cardData ->
                renderCard(cardData)
                setupAccessibilityDelegate(extraCardIndex)
            }
        }

    }

    private fun renderCard(cardData: CardData.Transport) {
        when (cardData) {
            is CardData.Transport.Rows -> bindInflightCard(cardData)
        }
    }

    private fun resolveCalteVio(cardData: CardData.Transport.Rows) {
        // Clearing happens before the branch, so switching a card to UrlAvailable also drops the
        // old file observer.
        calteVioSource?.removeObservers(viewLifecycleOwner)
        calteVioSource = null
        // a URL availability needs no onboard menu lookup
        if (cardData.availability is UrlAvailable) {
            showOnboardContinueButton(cardData.availability, cardData.calteVioButtonText)
        } else {
            // The menu lookup is keyed by the translator's key for this availability. The observer
            // from the previous render is removed before a new one is added. Availabilities other than
            // Available and PdfAvailable are tracked as Airline.UNKNOWN.
            val source = viewModel.calteVioFor(onboardResourceTranslator.getMenuKey(cardData.availability))
            calteVioSource = source
            source.observe(viewLifecycleOwner) { calteVio ->
                val airline = when (cardData.availability) {
                    is Available -> cardData.availability.airline
                    is PdfAvailable -> cardData.availability.airline
                    else -> Airline.UNKNOWN
                }
                // The airline and button are worked out again on every emission, so a later file
                // or phase change updates the button.
                showCalteVioButton(airline, calteVio, cardData.calteVioTitle, cardData.calteVioButtonText)
            }
        }
    }

    private fun showOnboardContinueButton(availability: UrlAvailable, buttonText: String) {
        fun onClick() {
            // When boundPhase is null at click time, the click does nothing: no tracking and no
            // navigation.
            viewModel.boundPhase.value?.let { boundPhase ->
                trackingManager.trackVariantShown("ikont", availability.airline, boundPhase.phase, currentTripInfo)
                // URLs containing ".solo_continue" are sent as Continue and all others as Open.
                // For example, "a.solo_continue/x" goes through Continue.
                if (availability.url.contains(".solo_continue")) {
                    navigator.navigate(NavigationEvent.Continue(availability.url))
                } else {
                    navigator.navigate(NavigationEvent.Open(availability.url))
                }
            }
        }
        // The local function is passed by reference, so the click listener and the accessibility
        // action share it.
        showActionButton(buttonText, ::onClick)
    }

    private fun bindOnboardCard(cardData: CardData.Transport) {
        when (cardData) {
            is CardData.Transport.Rows -> resolveCalteVio(cardData)
        }
    }

    private fun hideInflightButton() = with(primaryActionButton) {
        // The extension chooses the hidden state from whether the button currently has non-blank
        // text. The button is also disabled, and its listener and accessibility action are
        // removed.
        setHiddenOrInvisible(text.isNotBlank())
        isEnabled = false
        setOnClickListener(null)
        setPrimaryAction(null)
    }

    private fun hideSecondaryButton() = with(secondaryActionButton) {
        setHiddenOrInvisible(text.isNotBlank())
        isEnabled = false
        setOnClickListener(null)
        setSecondaryAction(null)
    }

    private fun showCalteVioButton(airline: Airline, calteVio: OptionalFile, calteVioTitle: String, buttonText: String) {
        val menuUrl = calteVio.file
        // A button is shown only when both the file and the bound phase are present. Any other
        // case falls through to hiding the primary button.
        if (menuUrl != null) {
            val boundPhase = viewModel.boundPhase.value
            if (boundPhase != null) {
                // the phase is taken when the button is set up, not when it is clicked
                val phase = boundPhase.phase
                showActionButton(buttonText) {
                    calteVioContinueOnClick(airline, phase, menuUrl, calteVioTitle)
                }
                return
            }
        }
        hideInflightButton()
    }

    private fun calteVioContinueOnClick(airline: Airline, phase: FlightPhase, menuUrl: File, calteVioTitle: String) {
        trackingManager.trackVariantShown("cont", airline, phase, currentTripInfo)
        // Locale.ROOT keeps the lowercased airline name the same on every device locale. For
        // example, Airline.UNKNOWN becomes "unknown".
        navigator.navigate(DocumentDestination.CalteVio(menuUrl, airline.name.lowercase(Locale.ROOT), calteVioTitle))
    }

    private fun showActionButton(buttonText: String, onClick: () -> Unit) {
        return with(primaryActionButton) {
            show()
            isEnabled = true
            text = buttonText
            setOnClickListener { onClick() }
            setPrimaryAction(CardA11yAction(LorvaToViewIds.primaryActionId, buttonText, { onClick() }))
            // Visibility is updated on every show path, but the hide paths above do not call it.
            updateActionButtonsVisibility()
        }
    }

    private fun bindInflightCard(cardData: CardData.Transport.Rows) {
        // Description, title and icon come from the card data on every render, unlike the other
        // cards, which use fixed title and icon.
        setDescriptionText(inflightSpannableBuilder.buildRowsSpanned(cardData))
        setTitle(cardData.title)
        setCardIcon(cardData.icon)
        // This may set the primary button at once for a URL, or later through the file observer.
        // The primary CTA is applied afterwards either way.
        bindOnboardCard(cardData)
        hideSecondaryButton()
        setPrimaryCta(cardData.primaryCta)
    }

}
