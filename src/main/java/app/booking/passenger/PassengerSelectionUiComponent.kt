/*
 * Draws the passenger selection screen from the host's view binding and sends user input to the
 * controller. bind must run first: it stores the host, sets up the toolbar, starts observing the
 * view model's UI model, event and banner streams, wires the click listeners, and fills the
 * description texts and row accessibility labels. Each new UI model updates the counts and the
 * young-adult visibility. For the passenger type that changed, it also refreshes that row's spoken
 * label and announces it. Row labels keep a "label." prefix, and later count updates depend on
 * cutting the text at its first period.
 */
package app.booking.passenger

import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.distinctUntilChanged
import app.banner4.BannerUiComponent
import banner.BannerUiModel
import app.config2.UiConfig
import app.lifecycle.livedata.asNonNullLiveData
import app.locale2.isNotNull
import app.resources3.ResourceIds
import app.booking.emptyString
import app.ui.binding.rootContext
import app.ui.binding.rootString
import app.ui.component.PluginHost
import app.ui.extensions.addComposeViewWithScrollingPolicy
import app.ui.extensions.hide
import app.ui.extensions.setTextIfChanged
import app.ui.extensions.setVisibleOrGone
import app.ui.extensions.show
import fonts.typefaceFor
import javax.inject.Inject
import logging.Logger
import designsystem.GroupAppTheme as AppTheme
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig

@Suppress("TooManyFunctions", "DEPRECATION")
class PassengerSelectionUiComponent @Inject constructor(
    private val uiController: PassengerSelectionController,
    private val toolbarConfigurator: ToolbarBinder,
    private val bannerUiComponent: BannerUiComponent,
    private val uiConfig: UiConfig
) : PluginHost<PassengerSelectionHost>() {

    /**
     * onInitialized reads this property to attach this instance to its controller.
     */
    val controller: PassengerSelectionController
        get() = uiController

    private fun observeViewModel() {
        with(host.viewModel) {
            // distinctUntilChanged drops a UI model equal to the previous one, compared field by
            // field as a data class, so an identical model does not redraw or re-announce
            // anything.
            uiModel.asNonNullLiveData().distinctUntilChanged().observe(host.lifecycleOwner, uiController::onPassengerSelectionUiModel)
            // A null event, or one whose content comes back null, is skipped. Any other content
            // goes to the controller.
            events.observe(host.lifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { uiController.onChooserEvent(it) }
            }
            infoBanner.observe(host.lifecycleOwner, ::handleBanner)
        }
    }

    /**
     * The banner's dismiss callback goes back to the view model through dismissBanner.
     */
    private fun handleBanner(bannerUiModel: BannerUiModel) = bannerUiComponent.displayBanner(bannerUiModel, ::dismissBanner)

    private fun dismissBanner() = host.viewModel.hideInfoBanner()

    /**
     * The adult row has no description view, so its label is just the title and a period.
     */
    private fun bindPassengerTypeLayouts() = with(host.binding) {
        layoutPassengerTypeAdult.setRowContentDescription(tvPassengerTypeAdult, null)
        layoutPassengerTypeChildren.setRowContentDescription(tvPassengerTypeChildren, tvPassengerTypeChildrenDesc)
        layoutPassengerTypeInfant.setRowContentDescription(tvPassengerTypeInfant, tvPassengerTypeInfantDesc)
        layoutPassengerTypeYoungAdult.setRowContentDescription(tvPassengerTypeYoungAdult, tvPassengerTypeYoungAdultDesc)
    }

    private fun setupButtons() = with(host.binding) {
        // The confirm action is the only part drawn with Compose. Counters and class radios use
        // view click listeners.
        buttonsView.setContent {
            AppTheme {
                val typeConfirmAction = uiController::onTypeConfirmClick
                PassengerSelectionComposable(typeConfirmAction)
            }
        }
        adultMinus.setOnClickListener { uiController.decrementAdults() }
        adultPlus.setOnClickListener { uiController.incrementAdults() }
        youngAdultMinus.setOnClickListener { uiController.decrementYoungAdults() }
        youngAdultPlus.setOnClickListener { uiController.incrementYoungAdults() }
        childrenMinus.setOnClickListener { uiController.decrementChildren() }
        childrenPlus.setOnClickListener { uiController.incrementChildren() }
        infantMinus.setOnClickListener { uiController.decrementInfants() }
        infantPlus.setOnClickListener { uiController.incrementInfants() }
        radioBusiness.setOnClickListener { uiController.selectBusinessClass() }
        radioPremiumEconomy.setOnClickListener { uiController.selectPremiumEconomy() }
        radioEconomy.setOnClickListener { uiController.selectEconomyClass() }
        radioFirstClass.setOnClickListener { uiController.selectFirstClass() }
    }

    /**
     * Builds a row's spoken label. Example: title "Children", label text L and description "2-11
     * years*" give "Children, L 2 11 years." The asterisks are removed and hyphens become spaces
     * across the whole string. With a null or blank description, the label is just "title.". Both
     * branches end the label with a period.
     */
    private fun LinearLayout.setRowContentDescription(title: TextView, description: TextView?) {
        if (!description?.text.isNullOrBlank()) {
            val titleText = title.text ?: ""
            val titleString = title.context.getString(ResourceIds.passenger_type_description_label)
            val descriptionText = description?.text.toString()
            val cleanedString = "$titleText, $titleString $descriptionText".replace("*", "")
            this.contentDescription = cleanedString.replace("-", " ") + "."
        } else {
            this.contentDescription = title.text.toString() + "."
        }
    }

    /**
     * A null resource id, or a resource that resolves to blank text, hides the view instead of
     * showing empty text.
     */
    private fun TextView.bindDescription(@StringRes descriptionRes: Int?) {
        val description = if (descriptionRes != null) {
            context.getString(descriptionRes)
        } else {
            emptyString()
        }
        if (!description.isBlank()) {
            text = description
            show()
        } else {
            hide()
        }
    }

    /**
     * This must run before bindPassengerTypeLayouts, because setRowContentDescription reads these
     * description texts to decide between its two label forms.
     */
    private fun bindDescriptions() = with(host.binding) {
        tvPassengerTypeChildrenDesc.bindDescription(uiConfig.childrenDescriptionRes)
        tvPassengerTypeInfantDesc.bindDescription(uiConfig.infantDescriptionRes)
        tvPassengerTypeYoungAdultDesc.bindDescription(uiConfig.youngAdultDescriptionRes)
    }

    /**
     * Called when a UI model names no changed type. It refreshes all four rows' counts without any
     * announcement.
     */
    private fun updateRowContentDescriptions() = with(host.binding) {
        layoutPassengerTypeAdult.appendCountToDescription(tvPassengerAdultCount.text.toString())
        layoutPassengerTypeYoungAdult.appendCountToDescription(tvPassengerYoungAdultCount.text.toString())
        layoutPassengerTypeChildren.appendCountToDescription(tvPassengerChildrenCount.text.toString())
        layoutPassengerTypeInfant.appendCountToDescription(tvPassengerInfantCount.text.toString())
    }

    /**
     * Replaces whatever follows the first period with the new count. For example, "Adults." with
     * "2" gives "Adults. 2", and a later call with "3" cuts back to "Adults." and gives "Adults.
     * 3". A period inside the title or description text moves the cut point. With no period at
     * all, the count is added to the full text each time, so the label keeps growing.
     */
    private fun LinearLayout.appendCountToDescription(newCount: String) {
        val existingDescription = this.contentDescription.toString()

        val firstDotIndex = existingDescription.indexOf(".")

        if (firstDotIndex != -1) {
            val descriptionWithoutCount = existingDescription.substring(0, firstDotIndex + 1)
            this.contentDescription = "$descriptionWithoutCount $newCount"
        } else {
            this.contentDescription = "$existingDescription $newCount"
        }
    }

    private fun configureToolbar() {
        val toolbarBinding = host.binding.componentCollapsingToolbar

        toolbarConfigurator.bind(
            toolbarBinding,
            ToolbarConfig(
                title = host.binding.rootString(ResourceIds.passenger_selection_title),
                showBackButton = true,
                isCollapsible = true
            )
        )
    }

    /**
     * Counts arrive already formatted as strings. The young-adult row and its separator are shown
     * or hidden together.
     */
    fun showUiModel(uiModel: PassengerSelectionUiModel) = with(host.binding) {
        Logger.debug("Passenger selection UI model: $uiModel")

        layoutPassengerTypeYoungAdult.setVisibleOrGone(uiModel.showYoungAdults)
        separatorPassengerTypeYoungAdult.setVisibleOrGone(uiModel.showYoungAdults)

        tvPassengerAdultCount.setTextIfChanged(uiModel.adultsCount)
        tvPassengerYoungAdultCount.setTextIfChanged(uiModel.youngAdultsCount)
        tvPassengerChildrenCount.setTextIfChanged(uiModel.childrenCount)
        tvPassengerInfantCount.setTextIfChanged(uiModel.infantsCount)

        // Only the row whose count changed gets a new label and an announcement. For example,
        // ADULT with count "2" announces "<adult title>. 2". The other rows keep their labels.
        when (uiModel.passengerNumberChangedType) {
            PassengerType.ADULT -> layoutPassengerTypeAdult.apply {
                appendCountToDescription(tvPassengerAdultCount.text.toString())
                announceForAccessibility("${tvPassengerTypeAdult.text}. ${tvPassengerAdultCount.text}")
            }
            PassengerType.YOUNG_ADULT -> layoutPassengerTypeYoungAdult.apply {
                appendCountToDescription(tvPassengerYoungAdultCount.text.toString())
                announceForAccessibility("${tvPassengerTypeYoungAdult.text}. ${tvPassengerYoungAdultCount.text}")
            }
            PassengerType.CHILD -> layoutPassengerTypeChildren.apply {
                appendCountToDescription(tvPassengerChildrenCount.text.toString())
                announceForAccessibility("${tvPassengerTypeChildren.text}. ${tvPassengerChildrenCount.text}")
            }
            PassengerType.INFANT -> layoutPassengerTypeInfant.apply {
                appendCountToDescription(tvPassengerInfantCount.text.toString())
                announceForAccessibility("${tvPassengerTypeInfant.text}. ${tvPassengerInfantCount.text}")
            }
            null -> {
                updateRowContentDescriptions()
            }
        }
    }

    /**
     * Checked state and font are set together, so the checked radio uses selectedFontRes and an
     * unchecked one uses unselectedFontRes.
     */
    fun setEconomySelected(checked: Boolean) = with(host.binding.radioEconomy) {
        isChecked = checked
        typeface = getTypeface(checked)
    }

    fun setPremiumEconomySelected(checked: Boolean) = with(host.binding.radioPremiumEconomy) {
        isChecked = checked
        typeface = getTypeface(checked)
    }

    fun setBusinessSelected(checked: Boolean) = with(host.binding.radioBusiness) {
        isChecked = checked
        typeface = getTypeface(checked)
    }

    fun setFirstClassSelected(checked: Boolean) = with(host.binding.radioFirstClass) {
        isChecked = checked
        typeface = getTypeface(checked)
    }

    private fun getTypeface(checked: Boolean) = host.binding.rootContext().typefaceFor(if (checked) uiConfig.selectedFontRes else uiConfig.unselectedFontRes)

    /**
     * Attaching here lets the controller's component, host and viewModel lookups work.
     */
    override fun onInitialized() {
        controller.attachUiComponent(this)
    }

    /**
     * Setting the host comes first because every later step reads host.binding or host.viewModel.
     * bindDescriptions must come before bindPassengerTypeLayouts.
     */
    fun bind(host: PassengerSelectionHost) {
        super.setHost(host)

        configureToolbar()
        observeViewModel()
        setupButtons()
        bindDescriptions()
        bindPassengerTypeLayouts()
        // Puts the banner component's view into the app bar, which gives handleBanner somewhere to
        // display banners.
        host.binding.appBarLayout.addComposeViewWithScrollingPolicy(bannerUiComponent)
    }
}
