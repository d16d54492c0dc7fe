/*
 * Shows one leg's departure and arrival codes as a tappable button in the leg selector, bound to
 * the leg index taken from its arguments. Observing that leg's data fills the texts and the
 * accessibility labels, and makes a tap write this index as the view model's selection. Observing
 * the selected index switches between the selected and unselected styling from
 * LegSelectorUiConfig. A leg is styled as selected exactly when the selected index equals its own
 * index.
 */
package legs.ui

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.map
import app.lifecycle.livedata.asNonNullLiveData
import app.resources2.fragmentColor
import app.strings.R as StringsR
import app.ui.extensions.setVisibleOrGone
import app.ui.viewBinding
import app.uilegacy.R
import app.uilegacy.databinding.FragmentLegSelectorBinding
import ui.fragment.BaseFragment

abstract class LegSelectorFragment : BaseFragment() {
    private val binding by viewBinding(FragmentLegSelectorBinding::bind)

    /**
     * Supplies the text styles, colour resources and underline rule. It must be set before the
     * first selection update, or the lateinit read throws.
     */
    lateinit var legSelectorUiConfig: LegSelectorUiConfig

    private var legIndex = 0

    override val layoutResId = R.layout.fragment_leg_selector

    abstract val legViewModel: FlightLegsViewModel

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        // Without arguments the method returns before adding any observer, leaving the view
        // unbound. With arguments but no key, getInt yields 0, so the fragment acts as the first
        // leg.
        legIndex = arguments?.getInt("LEG_INDEX_ON_GRID") ?: return

        legViewModel.getLegLiveData(legIndex).asNonNullLiveData().observe(viewLifecycleOwner) { leg ->
            with(binding) {
                tvDepartureAirportCode.text = leg.departureIataCode
                tvArrivalAirportCode.text = leg.arrivalIataCode

                setLegContentDescription(leg)

                // react on user tap
                btnSelectLeg.setOnClickListener {
                    // The listener is replaced on every leg emission. A tap only writes the index;
                    // the restyle arrives through the selectedIndexLiveData observer below.
                    legViewModel.setSelectedIndex(legIndex)
                }
            }
        }

        // watch selection changes - update styles according to state
        legViewModel.selectedIndexLiveData
            .asNonNullLiveData()
            .map { visibleIndex -> visibleIndex == legIndex }
            .observe(viewLifecycleOwner) { isSelected ->
                chooseLegSelectorAppearance(isSelected)
            }
    }

    /**
     * With legIndex 1, a selected index of 1 applies the selected style with the config's
     * underline choice. A selected index of 0 or 2 applies the unselected style, where the
     * underline is always hidden.
     */
    private fun chooseLegSelectorAppearance(isCurrentlySelected: Boolean) =
        with(legSelectorUiConfig) {
            if (isCurrentlySelected) {
                updateLegStyle(
                    selectedAirportCodeTextStyle,
                    selectedAirportCodeTextColor,
                    R.drawable.bg_selected_leg,
                    showUnderline()
                )
            } else {
                updateLegStyle(
                    unselectedAirportCodeTextStyle,
                    unselectedAirportCodeTextColor,
                    R.drawable.bg_unselected_leg,
                    false
                )
            }
        }

    private fun updateLegStyle(
        textAppearance: Int,
        iconColor: Int,
        backgroundResource: Int,
        showLegUnderline: Boolean
    ) {
        // Skips restyling when the fragment has no context, because the colour lookups below need
        // one.
        val ctx = context ?: return
        with(binding) {
            TextViewCompat.setTextAppearance(tvDepartureAirportCode, textAppearance)
            TextViewCompat.setTextAppearance(tvArrivalAirportCode, textAppearance)
            // iconColor is a colour resource id: the texts resolve it through ContextCompat, and
            // the icon tint resolves it through fragmentColor.
            tvDepartureAirportCode.setTextColor(ContextCompat.getColor(ctx, iconColor))
            tvArrivalAirportCode.setTextColor(ContextCompat.getColor(ctx, iconColor))
            ImageViewCompat.setImageTintList(ivIcon, ColorStateList.valueOf(fragmentColor(iconColor)))
            btnSelectLeg.setBackgroundResource(backgroundResource)
            legUnderline.setVisibleOrGone(showLegUnderline)
        }
    }

    /**
     * Builds the spoken label from the leg's departure and arrival titles rather than the codes
     * shown on screen, and gives the click action its own name for accessibility services.
     */
    private fun setLegContentDescription(flightAirports: FlightAirportsUiModel) =
        with(binding.btnSelectLeg) {
            contentDescription =
                getString(
                    StringsR.string.legs_button_content_description,
                    flightAirports.departureTitle,
                    flightAirports.arrivalTitle
                )

            // custom label for the click accessibility action
            ViewCompat.replaceAccessibilityAction(
                this,
                AccessibilityActionCompat.ACTION_CLICK,
                getString(StringsR.string.passenger_switch_flight_button),  /* action name */
                null
            )
        }
}
