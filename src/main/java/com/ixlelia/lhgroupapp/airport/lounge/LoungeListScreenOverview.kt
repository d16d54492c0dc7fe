package com.ixlelia.lhgroupapp.airport.lounge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lounge.LoungeListState
import com.ixlelia.lhgroupapp.R

/**
 * The lounges of one airport: its title, the "open now" filter and, where an airport has a lounge
 * only for HON and First Class guests, the "HON / First only" filter, the admission rules link and
 * the departure lounges the filters leave. A tap on a lounge sends its index in the shown list.
 */
@Composable
internal fun LoungeListScreenOverview(
    state: LoungeListState,
    sendEvent: (LoungeListEvent) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(state.airportTitle.orEmpty())
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                selected = state.isCurrentlyOpenOnlyEnabled,
                onClick = { sendEvent(LoungeListEvent.ToggleOpenNow) },
                label = { Text(stringResource(R.string.lounge_list_open_now)) },
            )
            if (state.hasExclusiveHonOrFirstClassLounge) {
                FilterChip(
                    selected = state.isHonOrFirstClassOnlyEnabled,
                    onClick = { sendEvent(LoungeListEvent.ToggleHonAndFirstClass) },
                    label = { Text(stringResource(R.string.lounge_list_hon_first_only)) },
                )
            }
        }
        TextButton(onClick = { sendEvent(LoungeListEvent.AdmissionRuleClicked) }) {
            Text(stringResource(R.string.lounge_list_admission_rules))
        }
        when {
            state.loading -> CircularProgressIndicator()
            state.error -> {
                Text(stringResource(R.string.lounge_list_error))
                TextButton(onClick = { sendEvent(LoungeListEvent.Retry) }) {
                    Text(stringResource(R.string.lounge_list_retry))
                }
            }
            // The view model counts a lounge's index in the first airport entry's departure lounges.
            else -> {
                val lounges = state.filteredLounges.firstOrNull()?.departureLounges.orEmpty()
                if (lounges.isEmpty()) Text(stringResource(R.string.lounge_list_empty))
                LazyColumn {
                    itemsIndexed(lounges) { index, lounge ->
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .clickable { sendEvent(LoungeListEvent.LoungeClicked(index)) }
                                .padding(vertical = 12.dp)
                        ) {
                            Text(lounge.name)
                            lounge.location?.let { Text(it) }
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
