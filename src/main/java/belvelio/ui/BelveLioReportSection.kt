/*
 * Lays out the report block of the baggage details screen. It shows a fixed title, a disclaimer
 * whose text resource comes from the model, and a report button that the model can hide or
 * disable. A tap on the button is passed on to onReportButtonClick.
 */
package belvelio.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.button.PrimaryButton
import baggage.details.BelveLioUiModel
import app.resources3.ResourceIds
import spacing.getMarginLarge

@Composable
fun BelveLioReportSection(belveLioUiModel: BelveLioUiModel, onReportButtonClick: () -> Unit) {
    Column(
        modifier = Modifier,
    ) {
        BaggageInfoSection(
            title = stringResource(id = ResourceIds.baggage_details_report_title),
            subtitle = stringResource(belveLioUiModel.reportDisclaimerTextId)
        )
        // When the button is hidden, both spacers are left out as well, so no large margin remains
        // below the info section.
        if (belveLioUiModel.isReportButtonVisible) {
            Spacer(modifier = Modifier.height(getMarginLarge()))
            PrimaryButton(
                text = stringResource(id = ResourceIds.baggage_details_report_button),
                maxLines = 2,
                enabled = belveLioUiModel.isReportButtonActive,
                onClick = { onReportButtonClick() }
            )
            Spacer(modifier = Modifier.height(getMarginLarge()))
        }

    }
}
