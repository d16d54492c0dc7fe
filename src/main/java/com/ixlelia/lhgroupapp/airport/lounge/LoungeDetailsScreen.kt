/*
 * Renders a LoungeState as one scrolling column: a spinner while loading, an error text with a
 * retry button, or the lounge's details.
 */
package com.ixlelia.lhgroupapp.airport.lounge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lounge4.LoungeState
import com.ixlelia.lhgroupapp.R

/**
 * A lounge's details: its name, type, location and description, then its opening hours (a line per weekday, the
 * day it is open now marked) and its facilities.
 */
@Composable
internal fun LoungeDetailsScreen(state: LoungeState, onRetry: () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Loading is checked before error, so a state with both flags shows only the spinner; the
        // details show only when neither flag is set.
        when {
            state.loading -> CircularProgressIndicator()
            state.error -> {
                Text(stringResource(R.string.lounge_details_error))
                TextButton(onClick = onRetry) { Text(stringResource(R.string.lounge_list_retry)) }
            }
            else -> {
                // These fields can be empty strings, because the view model turns a lounge's
                // missing type, location and description into empty strings.
                Text(state.name)
                Text(state.type)
                Text(state.location)
                Text(state.description)
                Text(stringResource(R.string.lounge_details_opening_hours))
                // Each summarized weekday line is shown; a line flagged as open now is formatted
                // into the open-now string, with its title as the argument.
                state.openingHours.forEach { day ->
                    Text(if (day.isCurrentlyOpen) stringResource(R.string.lounge_details_open_now, day.title) else day.title)
                }
                Text(stringResource(R.string.lounge_details_facilities))
                // Each highlight was already parsed into a facility that carries a string
                // resource, so the screen shows that resolved text rather than the raw highlight.
                state.highlights.forEach { Text(stringResource(it.descriptionRes)) }
            }
        }
    }
}
