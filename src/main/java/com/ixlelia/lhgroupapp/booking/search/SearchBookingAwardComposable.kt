/*
 * Renders the award-booking section of the search form: a toggle bound to isAwardBooking and, only
 * while that toggle is on, a checkbox whose checked look comes from isNotForAwardMember. Neither
 * control holds its own state. Each reports changes through its callback, so the caller must pass
 * back an updated SearchBookingUiModel before the screen changes. A launched effect keyed on the
 * toggle value resets the second flag whenever award booking is off.
 */
package com.ixlelia.lhgroupapp.booking.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.checkbox.Checkbox
import app.checkbox.CheckboxState
import app.checkbox.CheckboxUiModel
import spacing.SpacerLarge
import spacing.getMarginLarge
import spacing.getMarginXLarge
import resources.R
import toggleSection.ToggleSection
import toggleSection.ToggleSectionUiModel

@Composable
internal fun SearchBookingAwardComposable(
    searchBookingUiModel: SearchBookingUiModel,
    onAwardBookingChange: (Boolean) -> Unit,
    onAwardBookingForMeChange: (Boolean) -> Unit,
) {

    val isAwardBooking = searchBookingUiModel.isAwardBooking

    // The effect runs once on entering composition and again each time isAwardBooking changes.
    // Whenever the value is false it reports false through onAwardBookingForMeChange, so a
    // checkbox value set earlier is cleared once the toggle is turned off.
    LaunchedEffect(key1 = isAwardBooking) {
        if (!searchBookingUiModel.isAwardBooking) {
            onAwardBookingForMeChange(false)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {

        SpacerLarge()
        val toggleSectionModel = ToggleSectionUiModel(
            title = stringResource(id = R.string.mmb_label_award_booking),
            hint = stringResource(id = R.string.mmb_label_award_booking_subheading),
            showHint = true
        )


        ToggleSection(
            modifier = Modifier.padding(horizontal = getMarginLarge()),
            uiModel = toggleSectionModel,
            checked = searchBookingUiModel.isAwardBooking,
            onCheckedChange = onAwardBookingChange
        )

        // Turning the toggle off removes the checkbox from composition entirely, rather than
        // hiding or disabling it.
        if (searchBookingUiModel.isAwardBooking) {
            // Only two states are produced here. For example, isNotForAwardMember = true gives
            // CHECKED, and false gives DEFAULT.
            val checkBoxStatus =
                if (searchBookingUiModel.isNotForAwardMember) {
                    CheckboxState.CHECKED
                } else {
                    CheckboxState.DEFAULT
                }
            // A long label wraps to at most five lines and is then cut with an ellipsis.
            Checkbox(
                modifier = Modifier.padding(vertical = getMarginXLarge()),
                uiModel = CheckboxUiModel(
                    text = stringResource(id = R.string.mmb_label_youngest_traveller_am),
                    type = checkBoxStatus,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                onCheckedChange = onAwardBookingForMeChange,
            )
        }

    }
}
