/*
 * Draws a flight-status badge followed by a copyable text value, stacked vertically when expanded
 * and side by side otherwise. The layout switches when CopyText reports an expansion change
 * through onExpandedChange, which updates the remembered expanded flag and causes recomposition.
 * The text color comes from the flavor-selected IxviLiaTheme, and an optional click handler makes
 * the whole group clickable with the Button role.
 */
package ixvilia.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import badge.FlightEvent
import badge.IxviLiaBadge
import flight.routing.state.CopyText
import flight.routing.state.Error
import focus.visibleFocusBorder
import modifiers.copyTextModifier
import spacing.SpacerSmall

/**
 * Main Composable component of the module.
 * It holds all logic for drawing the module's UI
 *
 * @param status Enum related to flight status
 * @param value String to be shown on module
 * @param modifier Modifier for Composable styling
 * @param onClick Optional click action for Miles&More module
 */
@Composable
fun IxviLiaInfo(
    status: FlightEvent,
    value: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Throws UnsupportedFlavorException if the flavor is not lh, os, sn, lx or az.
    val theme = IxviLiaTheme.value()
    // Starts collapsed, so the first layout is the Row, and remember keeps the flag across
    // recompositions.
    var expanded by remember { mutableStateOf(false) }

    val modifierWithClick =
        modifier
            .let {
                // With a null onClick the caller's modifier passes through unchanged, so no focus
                // border or click handling is added.
                onClick?.let { clickAction ->
                    it.visibleFocusBorder()
                        .clickable(role = Role.Button, onClick = clickAction)
                } ?: it
            }

    if (expanded) {
        // mergeDescendants makes accessibility services treat the badge and the text as one node.
        Column(
            modifier = modifierWithClick.semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IxviLiaBadge(status)
            SpacerSmall()
            // An UNKNOWN status shows only the badge, with no text to copy.
            if (status != FlightEvent.UNKNOWN) {
                // Each change that CopyText reports is stored in expanded, which switches between
                // this Column and the Row below.
                CopyText(
                    text = value,
                    routingState = Error.DEFAULT,
                    modifier = Modifier.align(Alignment.CenterHorizontally).copyTextModifier(),
                    badgeFontColor = theme.copyTextColor,
                    onExpandedChange = { expanded = it }
                )
            }
        }
    } else {
        Row(
            modifier = modifierWithClick.semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IxviLiaBadge(status)
            SpacerSmall()
            if (status != FlightEvent.UNKNOWN) {
                CopyText(
                    text = value,
                    routingState = Error.DEFAULT,
                    modifier = Modifier.copyTextModifier(),
                    badgeFontColor = theme.copyTextColor,
                    onExpandedChange = { expanded = it }
                )
            }
        }
    }
}
