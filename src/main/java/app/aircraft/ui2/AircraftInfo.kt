package app.aircraft.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * How the flight travels (the label) above the aircraft's model name.
 */
@Composable
fun AircraftInfo(
    transportType: String,
    modelName: String,
) {
    Column {
        Text(text = transportType, style = MaterialTheme.typography.labelMedium)
        Text(text = modelName, style = MaterialTheme.typography.bodyMedium)
    }
}
