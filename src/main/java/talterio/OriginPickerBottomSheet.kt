/*
 * Shows a modal bottom sheet that lists origins by city name under a title and reports which one
 * the user taps. The caller owns visibility: the sheet is composed only while isVisible is true,
 * and neither a selection nor a dismissal changes that flag here. Colors and text styles come from
 * OriginPickerStyle.current, and test tags mark the sheet and each row.
 */
package talterio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import app.recommender.TalteRioOrigin
import app.resource.ViewIds
import spacing.DefaultSpacer
import spacing.SpacerDefault
import spacing.SpacerMedium
import app.resources3.ResourceIds
import app.pnr.ui.testTagId

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OriginsPickerBottomSheet(
    isVisible: Boolean,
    origins: List<TalteRioOrigin>,
    onOriginSelected: (TalteRioOrigin) -> Unit,
    onDismiss: () -> Unit,
) {
    val style = OriginPickerStyle.current
    // Swiping down or tapping outside only calls onDismiss, so the caller must set isVisible to
    // false to remove the sheet.
    if (isVisible) {
        ModalBottomSheet(
            containerColor = style.backgroundColor,
            onDismissRequest = onDismiss,
        ) {
            Column(
                modifier = Modifier
                    .testTagId(ViewIds.origins_picker_bottom_sheet)
                    .fillMaxWidth()
                    .padding(SpacerDefault),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(SpacerDefault),
            ) {
                Text(
                    text = stringResource(ResourceIds.origins_picker_title),
                    color = style.bottomSheetTextColor,
                    style = style.bottomSheetHeaderTextStyle,
                )
                // clipToBounds keeps scrolled rows from drawing over the title or the padding.
                LazyColumn(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = SpacerDefault)
                            .clipToBounds(),
                ) {
                    // The padding comes after clickable, so the vertical space is part of each
                    // row's touch target.
                    items(origins) { origin ->
                        Text(
                            text = origin.cityName,
                            modifier =
                                Modifier
                                    .testTagId(ViewIds.origins_picker_item)
                                    .fillMaxWidth()
                                    .clickable {
                                        // The sheet stays open after a pick unless the caller
                                        // hides it.
                                        onOriginSelected(origin)
                                    }.padding(vertical = SpacerMedium),
                            color = style.bottomSheetTextColor,
                            style = style.bottomSheetItemTextStyle,
                        )
                    }
                    // A trailing spacer item leaves room below the last origin when the list is
                    // scrolled to the end.
                    item {
                        DefaultSpacer()
                    }
                }
            }
        }
    }
}
