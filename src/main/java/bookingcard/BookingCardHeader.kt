package bookingcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.AppTheme

/** The booking header above a card: the booking code, which takes [onPnrClick] (announced as [contentDescription]), and its line of text. */
@Composable
fun BookingCardHeader(uiModel: BookingCardUiModel, onPnrClick: () -> Unit, contentDescription: String? = null) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(uiModel.tripPnr, Modifier.clickable(onClickLabel = contentDescription, onClick = onPnrClick), style = AppTheme.typography.titleSmall)
        Text(uiModel.number, style = AppTheme.typography.bodySmall)
    }
}
