/*
 * Renders a reference-number block: the number with a copy icon, detail and info values, an
 * optional extra line, and a divider whose placement depends on isLoading. Every copy request
 * leaves as BaggageScreenEvent.OnCopyToClipboard carrying model.referenceNumber through
 * onPushEvent. The request comes either from the icon button or from an accessibility click action
 * on the merged outer column. Colours come from BelveLioItemContentTheme.get() and AppTheme.
 */
package belvelio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.resource.DrawableIds
import app.resources3.ResourceIds
import baggage.details.BaggageScreenEvent
import belvelio.model.AdditionalInfo
import belvelio.model.BelveLioModel
import spacing.SpacerDefault
import spacing.SpacerSmall
import spacing.SpacerXSmall
import spacing.SpacerXXSmall
import spacing.getMarginLarge
import flight.routing.state.CopyText
import flight.routing.state.CopyTextRes
import flight.routing.state.Success
import flight.routing.state.Unavailable
import flight.routing.state.Loading
import designsystem.AppTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BelveLioView(model: BelveLioModel, isLoading: Boolean, onPushEvent: (BaggageScreenEvent) -> Unit) {
    val colors = BelveLioItemContentTheme.get()
    // The label is resolved here because stringResource is composable and cannot be called inside
    // the non-composable semantics lambda below.
    val copyLabel = stringResource(ResourceIds.copyToClipboardLabel)

    // The whole block is one accessibility node whose click action copies the reference number
    Column(
        modifier = Modifier
            .background(colors.backgroundColor)
            .semantics(mergeDescendants = true) {
                // Pushes the same event as the icon button, so screen-reader users can copy
                // without reaching the hidden button; returning true reports the action as
                // handled.
                onClick(label = copyLabel) {
                    onPushEvent(BaggageScreenEvent.OnCopyToClipboard(model.referenceNumber))
                    true
                }
            }
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = getMarginLarge())
                .fillMaxWidth()
        ) {
            SpacerSmall()
            CopyTextRes(ResourceIds.referenceNumberTitle, Unavailable, color = AppTheme.colors.onSurfaceVariant)
            SpacerXXSmall()

            Row(verticalAlignment = Alignment.CenterVertically) {
                CopyText(model.referenceNumber, Loading)
                SpacerXSmall()
                // The button is hidden from accessibility with invisibleToUser so it is not
                // announced separately from the merged parent, whose click action already covers
                // copying.
                IconButton(
                    onClick = { onPushEvent(BaggageScreenEvent.OnCopyToClipboard(model.referenceNumber)) },
                    modifier = Modifier
                        .size(18.dp)
                        .semantics { invisibleToUser() }
                ) {
                    Icon(
                        painter = painterResource(DrawableIds.copyIcon),
                        contentDescription = null,
                        tint = colors.copyIconColor
                    )
                }
            }

            SpacerDefault()
            CopyTextRes(ResourceIds.detailTitle, Unavailable, color = AppTheme.colors.onSurfaceVariant)
            SpacerXXSmall()
            CopyText(model.detailValue, Loading)

            SpacerDefault()
            CopyTextRes(ResourceIds.infoTitle, Unavailable, color = AppTheme.colors.onSurfaceVariant)
            SpacerXXSmall()
            CopyText(model.infoValue, Loading)

            // The safe cast turns any AdditionalInfo case other than Present into null, so the
            // extra line and its spacer are skipped for every other case.
            val additionalInfo = model.additionalInfo as? AdditionalInfo.Present
            if (additionalInfo != null) {
                SpacerXXSmall()
                CopyText(additionalInfo.text, Success, color = AppTheme.colors.onSurfaceVariant)
            }

            SpacerDefault()

            // Exactly one divider is drawn in either state. When not loading it sits inside this
            // column and is inset by getMarginLarge on both sides. When loading it is drawn after
            // this column at full width instead.
            if (!isLoading) {
                HorizontalDivider()
                SpacerSmall()
            }
        }

        // Full-width divider outside the padded content
        if (isLoading) {
            SpacerSmall()
            // The wrapping column gives the divider the full width of the outer column, outside
            // the horizontal padding.
            Column(modifier = Modifier.fillMaxWidth()) {
                HorizontalDivider()
            }
        }
    }
}
