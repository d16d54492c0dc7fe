/*
 * Renders an access-code entry screen in Compose: a description, an access-code field and a
 * continue button, stacked in a column with the theme background and horizontal padding. Each edit
 * in the field runs through AccessCodeValidator. The result both sets the error flag and decides
 * whether the typed value is kept. buildScreenConfig supplies the toolbar with back navigation and
 * the access-code title.
 */
package com.ixlelia.lhgroupapp.booking.search.accessCode

import bookingbase.AccessCodeValidator
import app.resource.ComposeFragment
import designsystem.R as DesignSystemR
import localization.R as LocalizationR
import flight.routing.state.CopyText
import typography.CopyTextStyle
import app.designsystem.button.PrimaryButton
import app.ui.entry.testTagId
import textfields.AccessCodeField
import toolbar.ToolbarConfig
import designsystem.AppTheme
import spacing.VerticalSpacer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue

class BookingAccessCodeFragment : ComposeFragment() {

    @Composable
    override fun CreateComposeView() {
        // Holds the text and selection shown in the field. Because it uses plain remember, it
        // starts empty again whenever the composition is recreated, for example after a
        // configuration change.
        var accessCode by remember { mutableStateOf(TextFieldValue("")) }

        // Error flag set by the last edit's validation result. rememberSaveable keeps it across
        // activity recreation.
        var invalidState by rememberSaveable { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .padding(horizontal = dimensionResource(id = DesignSystemR.dimen.screen_horizontal_padding))
        ) {
            VerticalSpacer()
            CopyText(
                textContent = stringResource(id = LocalizationR.string.booking_details_access_code_description1),
                textStyle = CopyTextStyle.Copy1Medium
            )
            VerticalSpacer()
            AccessCodeField(
                placeholderText = stringResource(LocalizationR.string.booking_details_access_code_title),
                textContent = accessCode,
                labelText = stringResource(LocalizationR.string.booking_details_access_code_label),
                isInvalid = invalidState,
                maxAlphaNumeric = true,
                onChange = {
                    // Only input that passes validation replaces the current value
                    invalidState = !AccessCodeValidator.isValid(it.text)
                    if (!invalidState) {
                        // A rejected edit is dropped, so the field keeps showing the last accepted
                        // value while invalidState marks the input as invalid.
                        accessCode = it
                    }
                }
            )
            VerticalSpacer()
            PrimaryButton(
                text = stringResource(id = LocalizationR.string.check_in_continue),
                modifier = Modifier.testTagId(LocalizationR.string.booking_details_access_code_continue_button),
                onClickAction = {}
            )
        }
    }

    /**
     * Uses the fragment's getString because this function is not composable, so stringResource
     * cannot be called here.
     */
    override fun buildScreenConfig(): ToolbarConfig = ToolbarConfig(
        backEnabled = true,
        title = getString(LocalizationR.string.booking_details_access_code_title)
    )
}
