package app.designsystem.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bookingcard.BookingCardUiModel
import designsystem.AppTheme

/** The header above a card: the booking code, which takes [onClick], and its line of text. */
@Composable
fun HeaderOnlyMessage(uiModel: BookingCardUiModel, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(uiModel.tripPnr, Modifier.clickable(onClick = onClick), style = AppTheme.typography.titleSmall)
        Text(uiModel.number, style = AppTheme.typography.bodySmall)
    }
}
