/*
 * Shows the terms and conditions in a modal bottom sheet with a title, a close button and a
 * scrollable body, styled from OriginPickerTheme. The caller controls visibility: the sheet is
 * composed only while visible is true. Both ways of dismissing the sheet only invoke onDismiss,
 * and the caller must set visible to false for the sheet to close.
 */
package talterio

import accessibility2.invisibleToUser
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dimens.marginDefault
import dimens.marginLarge
import app.resources3.ResourceIds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun TermsAndConditionsBottomSheet(visible: Boolean, onDismiss: () -> Unit) {
    // Read before the visibility check, so the theme lookup runs on every composition, even while
    // the sheet is hidden.
    val style: OriginPickerTheme = OriginPickerTheme.Provider.current()
    if (visible) {
        // onDismissRequest fires on a swipe-down or a tap outside the sheet, and it calls the same
        // onDismiss as the close button.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            containerColor = style.backgroundColor,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = marginLarge),
                verticalArrangement = Arrangement.spacedBy(marginDefault),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Header row: title and close button
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title the width the close button leaves, which pushes
                    // the button to the end of the row.
                    Text(
                        text = stringResource(ResourceIds.termsAndConditionsTitle),
                        modifier = Modifier.weight(1.0f).invisibleToUser(),
                        color = style.bottomSheetTextColor,
                        style = style.generalConditionBottomSheetHeader,
                    )
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
                Text(
                    text = stringResource(ResourceIds.termsAndConditionsText),
                    modifier = Modifier.verticalScroll(rememberScrollState()).padding(bottom = marginDefault),
                    color = style.bottomSheetTextColor,
                    style = style.generalConditionBottomSheetContent,
                )
            }
        }
    }
}
