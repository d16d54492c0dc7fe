/*
 * Base fragment for one card in a stack of flight cards. It shares a view model with its parent
 * fragment and fills the card's views through protected setters. Each setter also copies its value
 * into an immutable accessibility snapshot, `cardA11y`, which a custom accessibility delegate
 * reads when it builds the card's node. Clicks on the primary call to action go through
 * `handleCardAction`: the view model is notified first, and the navigator is called after.
 * `onViewCreated` must run before `setCardBanner` or `setPrimaryCta`, because both read the
 * lateinit button fields.
 */
package app.itinerary.cards

import accessibility2.LocalizeText
import android.os.Bundle
import android.text.SpannedString
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.text.buildSpannedString
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import cardbanner.BannerUiModel
import cardbanner.OnCardBanner
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.lorvato.databinding.FragmentCardBinding
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.lorvato.composable.LorvaToCard
import boardingpass.cardbutton.CardPrimaryAction
import boardingpass.cardbutton.CardPrimaryButtonUiModel
import app.resource.DimenIds
import app.ui.extensions.hide
import app.ui.extensions.setHeight
import app.ui.extensions.setVisibleOrGone
import app.ui.extensions.show
import app.cards.FlightCard
import javax.inject.Inject
import logging.ErrorLog
import app.destination2.BoardingPassGridAction
import app.destination2.NavigationEvent
import app.destination2.SearchDestination
import app.navigation7.AppNavigator
import app.resources2.contextDimensionPixelOffset
import app.resources2.contextDimensionPixelSize
import app.resources2.fragmentDimension
import app.resources2.fragmentDrawable
import richtext.appendLineHeight
import app.resources3.ResourceIds
import designsystem.GroupAppTheme
import app.booking3.Bound
import lorvato.LorvaToIds
import app.dorvoro.LorvaToLayouts
import app.dorvoro.LorvaToViewModel
import app.ui.viewBinding
import ui.fragment.BaseFragment

open class BaseCardFragment : BaseFragment() {
    /**
     * Scoped to the parent fragment, so every card fragment under the same parent gets the same
     * view model instance. Reading it before the fragment is attached to a parent throws.
     */
    protected val viewModel: LorvaToViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    @Inject
    lateinit var globalNavigator: AppNavigator


    // Buttons
    protected lateinit var primaryActionButton: TextView
        private set
    protected lateinit var secondaryActionButton: TextView
        private set

    /**
     * Replaced with a `copy` by each setter rather than changed in place. The delegate always
     * reads the latest snapshot when a node is built or an action is performed.
     */
    private var cardA11y = CardA11y()

    override val layoutResId: Int = LorvaToLayouts.fragmentCard

    private val binding by viewBinding(FragmentCardBinding::bind)

    /**
     * Evaluated once, on first access. It is -1 when the argument is absent, and it throws if the
     * fragment has no arguments bundle at all.
     */
    protected val extraCardIndex by lazy {
        requireArguments().getInt(ARG_EXTRA_CARD_INDEX, -1)
    }

    data class CardA11y(
        val title: String = "",
        val description: String = "",
        val banner: String = "",
        val disclaimer: String = "",
        val primaryAction: CardA11yAction? = null,
        val secondaryAction: CardA11yAction? = null,
        val ctaAction: CardA11yAction? = null
    )

    /**
     * `id` is matched against the action id that the accessibility service sends. `perform`
     * receives that same id.
     */
    data class CardA11yAction(val id: Int, val label: String, val perform: (Int) -> Unit)

    private fun navigateCheckIn(bound: Bound, flightId: String) {
        globalNavigator
            .navigate(SearchDestination(bound.id, flightId, TitleId.CHECK_IN))
    }

    private fun navigateBoardingPass(bound: Bound, flightId: String) =
        navigateToBound(bound.id, flightId)

    fun navigateToBound(boundId: String, flightId: String) {
        // Falls back to position 0 when no flight index has been selected yet.
        val initialPosition = viewModel.selectedFlightIndex.value ?: 0

        globalNavigator.navigate(
            BoardingPassGridAction.BoardingPassGrid(
                boundId,
                flightId,
                initialPosition,
                FragmentWayOfEntry.FRAGMENT
            )
        )
    }

    private fun navigateDetails(bound: Bound) {
        // The feature flag picks the destination: the details screen for this bound, or the
        // generic start event.
        if (featureConfig.isFlightDetailsEnabled) {
            globalNavigator.navigate(NavigationEvent.ObtaFen(bound.id))
        } else {
            globalNavigator.navigate(NavigationEvent.NavigationEventStart())
        }
    }

    /**
     * Measures the card's natural full height, scales it by `fraction`, applies that height to the
     * card layout and reports a larger total through `newHeight`. With no context, it only logs an
     * error and never calls `newHeight`.
     */
    fun onCardFractionInView(fraction: Float, newHeight: (Int) -> Unit) {
        context?.let { context ->
            val collapsedHeight: Int = context.contextDimensionPixelOffset(DimenIds.cardCollapsedHeight)
            val cardPadding: Int = context.contextDimensionPixelSize(DimenIds.cardBottomPadding)
            val layout = binding.layoutCard
            // Posting defers the work until the layout has a width. An EXACTLY spec with width 0
            // would measure the content as if it had no room.
            layout.post {
                val widthSpec = View.MeasureSpec.makeMeasureSpec(
                    layout.width, View.MeasureSpec.EXACTLY
                )
                val heightSpec =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                // An UNSPECIFIED height spec lets the layout report the height its content wants,
                // so `measuredHeight` is the fully expanded size.
                layout.measure(widthSpec, heightSpec)
                binding.textviewCardDisclaimer.measure(widthSpec, heightSpec)
                val height = computeExpandedHeight(
                    fraction = fraction,
                    collapsedHeight = collapsedHeight,
                    cardExpandedHeight = layout.measuredHeight
                )
                // The padding, the bottom spacing dimension and the disclaimer's height are added
                // only to the value sent to the caller, not to the layout's own height.
                val extraSpacing = layout.paddingBottom + cardPadding +
                        binding.textviewCardDisclaimer.measuredHeight
                layout.setHeight(height)
                newHeight(height + extraSpacing)
            }

        } ?: ErrorLog.log(
            Throwable("BaseCardFragment onCardFractionInView context is null.")
        )
    }

    private fun computeExpandedHeight(
        fraction: Float,
        collapsedHeight: Int,
        cardExpandedHeight: Int
    ): Int {
        // The result never drops below the collapsed height. For example, with an expanded height
        // of 400: fraction 0.3 gives 120, raised to a collapsed height of 150; fraction 0.5 gives
        // 200.
        return maxOf(collapsedHeight, (cardExpandedHeight * fraction).toInt())
    }

    fun setupAccessibilityDelegate(position: Int) {
        // Hides the inner views from accessibility services, so the container node speaks for the
        // whole card.
        binding.layoutCardContent.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.cardContainer.contentDescription = getString(ResourceIds.cardDescription)
        binding.cardContainer.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val cards = viewModel.visibleCardsStream.value ?: emptyList()
                // If the focused card is not in the list, `indexOf` returns -1 and every position
                // of 0 or more takes the "next card" branch.
                val focusedCardIndex = cards.indexOf(viewModel.focusedCard.value)
                // Cards after the focused one and cards before it are each announced as a short
                // hint with a "select" click. Only the focused card gets the full description and
                // its custom actions.
                when {
                    position > focusedCardIndex -> {
                        setNextCardAccessibility(info, host, cards, position)
                    }

                    position < focusedCardIndex -> {
                        setPreviousCardAccessibility(info, host, cards, position)
                    }

                    else -> {
                        describeCard(info, position, cards.size, host)
                    }
                }
            }

            override fun performAccessibilityAction(
                host: View, action: Int, args: Bundle?
            ): Boolean {
                // Looks for the incoming action id among whichever of the three actions are set,
                // in this order, so the first match wins if two share an id. Unknown ids go to the
                // default handling.
                val actionForAction = listOfNotNull(
                    cardA11y.primaryAction,
                    cardA11y.secondaryAction,
                    cardA11y.ctaAction
                ).firstOrNull { it.id == action }

                return if (actionForAction != null) {
                    actionForAction.perform(actionForAction.id)
                    true
                } else super.performAccessibilityAction(
                    host,
                    action,
                    args
                )
            }
        }
    }

    private fun describeCard(
        info: AccessibilityNodeInfo,
        cardIndex: Int,
        totalCards: Int,
        host: View
    ) {
        // Converts the 0-based index to a 1-based count for speech. For example, index 0 of 3
        // cards is read with "1" and "3".
        val position = cardIndex + 1
        val title = getString(
            ResourceIds.cardContentDescription,
            cardA11y.title,
            position.toString(),
            totalCards.toString()
        )
        // Empty fields still leave their separators in place. With only a description "Gate B",
        // the body is "Gate B.  ." (the banner and disclaimer are empty).
        val body = "${cardA11y.description}. ${cardA11y.banner} ${cardA11y.disclaimer}."

        info.contentDescription = title + " " + body

        // Removes the plain click action, so the focused card exposes only its custom actions.
        ViewCompat.removeAccessibilityAction(host, AccessibilityActionCompat.ACTION_CLICK.id)
        listOfNotNull(
            cardA11y.primaryAction,
            cardA11y.secondaryAction,
            cardA11y.ctaAction
        ).forEach {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction(it.id, it.label))
        }
    }

    private fun setPreviousCardAccessibility(
        info: AccessibilityNodeInfo,
        host: View,
        cards: List<FlightCard>,
        focusedCardIndex: Int
    ) {
        info.contentDescription = getString(ResourceIds.previousCardDescription, cardA11y.title)
        // The click label is replaced with a "select card" label. Activating it selects the card
        // at this fragment's own position, because the caller passes `position` as
        // `focusedCardIndex`.
        ViewCompat.replaceAccessibilityAction(
            host,
            AccessibilityActionCompat.ACTION_CLICK,
            getString(ResourceIds.selectCardActionLabel)
        ) { _, _ ->
            viewModel.selectCard(cards[focusedCardIndex])
            true
        }
    }

    private fun setNextCardAccessibility(
        info: AccessibilityNodeInfo,
        host: View,
        cards: List<FlightCard>,
        focusedCardIndex: Int
    ) {
        // Same as the previous-card case except for the announced text resource. The click selects
        // the card at this fragment's position.
        info.contentDescription = getString(ResourceIds.nextCardDescription, cardA11y.title)
        ViewCompat.replaceAccessibilityAction(
            host,
            AccessibilityActionCompat.ACTION_CLICK,
            getString(ResourceIds.selectCardActionLabel)
        ) { _, _ ->
            viewModel.selectCard(cards[focusedCardIndex])
            true
        }
    }


    protected fun updateActionButtonsVisibility() = with(binding) {
        // The separator above the action row is shown if at least one of the two buttons or the
        // banner is visible.
        if (primaryActionButton.isVisible || secondaryActionButton.isVisible ||
            componentCardBanner.isVisible
        ) {
            separatorCardActionButtons.show()
        } else {
            separatorCardActionButtons.hide()
        }
    }

    protected fun setCardIcon(@DrawableRes icon: Int) {
        binding.imageviewCardIcon.setImageDrawable(fragmentDrawable(icon))
    }

    protected fun setDescriptionText(text: SpannedString) {
        // Appends a line-height span after the text so the description uses the resource's line
        // height. The accessibility copy gets the plain string, run through `LocalizeText`.
        binding.textviewCardDescription.text = buildSpannedString {
            append(text)
            appendLineHeight(fragmentDimension(DimenIds.descriptionLineHeight).toInt())
        }
        cardA11y = cardA11y.copy(description = requireContext().LocalizeText(text.toString()))
    }

    fun applyElevationFromResources() {
        val scale = TypedValue()
        // With `resolveRefs` set to true, reference chains are followed, and `scale.float` reads
        // the resource as a plain float rather than a dimension.
        resources.getValue(DimenIds.cardScale, scale, true)
        val lorvaToCardElevation: Float = resources.getDimension(DimenIds.cardElevation)
        setCardScaleAndElevation(scale.float, lorvaToCardElevation)
    }

    protected fun setPrimaryAction(primaryAction: CardA11yAction?) {
        cardA11y = cardA11y.copy(primaryAction = primaryAction)
    }

    protected fun setSecondaryAction(secondaryAction: CardA11yAction?) {
        cardA11y = cardA11y.copy(secondaryAction = secondaryAction)
    }

    fun setCardScaleAndElevation(scale: Float, elevation: Float) {
        binding.cardContainer.scaleX = scale
        binding.cardContainer.scaleY = scale
        binding.layoutCard.elevation = elevation
    }

    protected fun setTitleRes(title: Int) {
        binding.textviewCardTitle.text = getString(title)
        cardA11y = cardA11y.copy(title = getString(title))
    }

    protected fun setTitle(title: String) {
        binding.textviewCardTitle.text = title
        cardA11y = cardA11y.copy(title = title)
    }

    /** Tags the card with its card's id. */
    protected fun setCardId(id: String) {
        binding.cardContainer.tag = id
    }

    // Only the accessibility description changes; the visible description stays as it is.
    protected fun setDescription(text: String) {
        cardA11y = cardA11y.copy(description = text)
    }

    protected fun setCardBanner(cardBannerUiModel: BannerUiModel) = with(binding) {
        // A `None` model hides the banner view, but its content is still set to the composable.
        componentCardBanner.visibility =
            if (cardBannerUiModel is BannerUiModel.None) View.GONE else View.VISIBLE
        componentCardBanner.setContent {
            GroupAppTheme {
                OnCardBanner(
                    cardBannerUiModel = cardBannerUiModel
                )
            }
        }
        // The banner's accessibility text changes only when the model has a label. The label's
        // args are spread into `getString` as format arguments.
        cardBannerUiModel.accessibilityLabel?.let {
            cardA11y = cardA11y.copy(
                banner = requireContext().getString(
                    it.resId,
                    *it.args.toTypedArray()
                )
            )
        }
        // Banner visibility has just changed, so the separator is re-evaluated.
        this@BaseCardFragment.updateActionButtonsVisibility()
    }

    protected fun setPrimaryCta(uiModel: CardPrimaryButtonUiModel) = with(binding) {
        // The CTA's visibility follows isVisible, and a click passes isEnabled on as the enabled
        // flag.
        primaryCta.setVisibleOrGone(uiModel.isVisible)
        primaryCta.setContent {
            GroupAppTheme {
                LorvaToCard(
                    uiModel = uiModel,
                    onClick = {
                        handleCardAction(uiModel.action, uiModel.isEnabled)
                    }
                )
            }
        }
        // The accessibility action is set only for a CTA that is both enabled and visible, and it
        // always performs as enabled. If the condition fails, `ctaAction` keeps its previous
        // value.
        if (uiModel.isEnabled && uiModel.isVisible) {
            cardA11y = cardA11y.copy(
                ctaAction = CardA11yAction(
                    id = LorvaToIds.accessibilityActionCta,
                    label = uiModel.text,
                    perform = {
                        handleCardAction(uiModel.action, true)
                    }
                )
            )
        }
        this@BaseCardFragment.updateActionButtonsVisibility()
    }

    private fun handleCardAction(action: CardPrimaryAction, isEnabled: Boolean) {
        val currentBound = viewModel.boundStream.value
        // The view model is told about every CTA click, disabled ones included, as long as a bound
        // is loaded.
        if (currentBound != null) {
            viewModel.onCardAction(
                action,
                isEnabled,
                currentBound,
                viewModel.focusedCard.value,
                viewModel.cards.value
            )
        }
        // Navigation happens only for enabled actions that have both a bound and a selected flight
        // id. The bound is read again from the stream here.
        if (!isEnabled) return

        val bound = viewModel.boundStream.value
        val flightId = viewModel.selectedFlightId
        if (bound == null || flightId == null) return

        when (action) {
            CardPrimaryAction.CHECK_IN -> navigateCheckIn(bound, flightId)
            CardPrimaryAction.BOARDING_PASS -> navigateBoardingPass(bound, flightId)
            CardPrimaryAction.SEE_DETAILS -> navigateDetails(bound)
        }
    }

    protected fun setDisclaimer(disclaimerLabel: String) = with(binding) {
        textviewCardDisclaimer.text = disclaimerLabel
        // The disclaimer view is shown unconditionally once set. `onCardFractionInView` then
        // counts its measured height in the reported total.
        textviewCardDisclaimer.show()
        cardA11y = cardA11y.copy(disclaimer = disclaimerLabel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These assignments must come after `super.onViewCreated`, so that the binding is
        // available.
        primaryActionButton = binding.buttonPrimaryAction
        secondaryActionButton = binding.buttonSecondaryAction
    }

    companion object {
        /**
         * Bundle key read by `extraCardIndex`.
         */
        const val ARG_EXTRA_CARD_INDEX = "ExtraCardIndex"
    }
}
