package app.flights.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.AppTheme

/** The past flight card's last line: [start] (the departure date) and [end] (the flight number). */
@Composable
fun PastFlightFooter(start: String, end: String) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(start, style = AppTheme.typography.bodySmall)
        Text(end, style = AppTheme.typography.bodySmall)
    }
}
