/*
 * Draws the add-booking-to-profile controls: an optional checkbox above a proceed button. The
 * checkbox state is kept locally with remember and starts checked. Each toggle first updates that
 * state, then tells the caller through onCheckboxClick. The proceed click goes straight to the
 * caller.
 */
package profile.addbooking

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.button.PrimaryButton
import app.checkbox.CheckboxState
import app.checkbox.CheckboxUiModel
import app.checkbox.Checkbox
import spacing.SpacerLarge
import spacing.marginDefault
import spacing.marginSmall
import app.resource.ViewIds
import app.resources3.ResourceIds
import strings.StringResolver.resolveString
import app.ui.entry.testTagId

@Composable
internal fun AddBookingToProfileComposable(
    onProceedButtonClick: () -> Unit,
    onCheckboxClick: (isChecked: Boolean) -> Unit,
    showCheckbox: Boolean
) {
    // Starts true, so the box shows checked before any tap; the caller is not told this starting
    // value, only later changes.
    val checked = remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .padding(vertical = marginSmall),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        // When hidden, the local state stays true and nothing is reported, but the spacer and
        // button still show.
        if (showCheckbox) {
            Checkbox(
                modifier = Modifier.testTagId(ViewIds.addBookingCheckbox).visibleFocusBorder(),
                uiModel = CheckboxUiModel(
                    resolveString(ResourceIds.addBookingCheckboxLabel),
                    if (checked.isChecked()) {
                        CheckboxState.CHECKED
                    } else {
                        CheckboxState.DEFAULT
                    }
                ),
                onCheckedChange = { isChecked ->
                    checked.onCheckboxChanged(onCheckboxClick, isChecked)
                }
            )
        }
        SpacerLarge()
        // The button is always shown, whatever showCheckbox is.
        PrimaryButton(
            text = resolveString(ResourceIds.proceedButtonLabel),
            modifier = Modifier
                .testTagId(ViewIds.addBookingProceedButton)
                .padding(horizontal = marginDefault, vertical = marginSmall),
            onClick = onProceedButtonClick
        )
    }
}

private fun MutableState<Boolean>.isChecked() = value

private fun MutableState<Boolean>.setChecked(check: Boolean) {
    value = check
}

/**
 * Updates the remembered state first, which redraws the box with the new mark, then forwards the
 * same value to the caller.
 */
private fun MutableState<Boolean>.onCheckboxChanged(
    onCheckboxClick: (isChecked: Boolean) -> Unit,
    isChecked: Boolean
) {
    setChecked(isChecked)
    onCheckboxClick(isChecked)
}
