/*
 * Draws a booking's class and stops as one row, with the class name at the start and the stops
 * text at the end.
 */
package com.ixlelia.lhgroupapp.allFlights.classAndStopsInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import allflights.R
import classandstops.ClassAndStopsUiModel
import designsystem.AppTheme

/** A card's class-and-stops line: the booking class, and the stops with the later legs' airlines. */
@Composable
fun ClassAndStopsInfo(uiModel: ClassAndStopsUiModel) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(uiModel.bookingClass.displayName, style = AppTheme.typography.bodyMedium)
        // The stop count is both the plural quantity and its format argument; empty parts are
        // dropped before joining, so with no services the line is the stops text alone, with no
        // trailing space.
        Text(
            listOf(pluralStringResource(R.plurals.all_flights_stops, uiModel.stopsCount, uiModel.stopsCount), uiModel.availableServices)
                .filter { it.isNotEmpty() }.joinToString(" "),
            style = AppTheme.typography.bodyMedium
        )
    }
}
