/*
 * Renders a flight card's terminal and gate block from a TerminalsUiModel. A row shows departure
 * details on the start side and arrival details on the end side, followed by an optional
 * disclaimer and an optional link. Each side stacks an icon, then a terminal label and value pair,
 * then a gate label and value pair, all styled from FlightCardTheme. The visible labels come from
 * the model and are shared by both sides, while the accessibility descriptions come from
 * side-specific string resources, so a screen reader can tell departure from arrival.
 */
package ui.terminals

import accessibility.drawableTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import textlink.TextLink
import textlink.TextLinkSize
import resources.R
import spacing.HorizontalSpacer
import spacing.VerticalSpacer
import spacing.getMarginDefault as defaultSpacing
import app.ui.flightcard.FlightCardTheme

/**
 * clickJalleVo is passed unchanged to the link, so it can only fire when the model's showJalleVo
 * is true; otherwise the link is not composed.
 */
@Composable
fun Terminals(
    terminalsUiModel: TerminalsUiModel,
    modifier: Modifier = Modifier,
    clickJalleVo: () -> Unit,
) {
    Column(modifier = modifier) {
        // SpaceBetween pushes Departure to the start edge and Arrival to the end edge of the
        // full-width row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Departure(terminalsUiModel)
            HorizontalSpacer()
            Arrival(terminalsUiModel)
        }
        // Both of these sit below the row and compose nothing when their show flags are false.
        Disclaimer(terminalsUiModel)
        JalleVo(
            terminalsUiModel,
            clickJalleVo,
        )
    }
}

/**
 * Start-aligned column whose order (icon, terminal, gate) matches Arrival, so both columns stack
 * the same items in the same sequence.
 */
@Composable
private fun Departure(
    terminals: TerminalsUiModel,
) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // A null contentDescription keeps the icon from being announced, and drawableTag receives
        // the same resource id that paints it.
        FlightCardTheme.get()
            .let { theme ->
                Icon(
                    painter = painterResource(id = terminals.departureIcon),
                    contentDescription = null,
                    modifier = Modifier.drawableTag(terminals.departureIcon),
                    tint = theme.terminalIconTintColor,
                )
            }
        VerticalSpacer()
        DEPterminal(terminals)
        VerticalSpacer()
        DEPgate(terminals)
    }
}

/**
 * Same structure as Departure, but end-aligned so the arrival details sit against the trailing
 * edge.
 */
@Composable
private fun Arrival(
    terminals: TerminalsUiModel,
) {
    FlightCardTheme.get()
        .let { theme ->
            Column(
                horizontalAlignment = Alignment.End,
            ) {
                Icon(
                    painter = painterResource(id = terminals.arrivalIcon),
                    contentDescription = null,
                    modifier = Modifier.drawableTag(terminals.arrivalIcon),
                    tint = theme.terminalIconTintColor,
                )
                VerticalSpacer()
                ARRterminal(terminals)
                VerticalSpacer()
                ARRgate(terminals)
            }
        }
}

@Composable
private fun Disclaimer(
    terminals: TerminalsUiModel,
) {
    // When showDisclaimer is false nothing is composed, so the top padding goes away along with
    // the text.
    if (terminals.showDisclaimer) {
        FlightCardTheme.get()
            .let { theme ->
                Text(
                    modifier = Modifier.padding(PaddingValues(top = defaultSpacing())),
                    text = terminals.disclaimer,
                    style = theme.flightCardDisclaimer,
                )
            }
    }
}

@Composable
private fun JalleVo(
    terminals: TerminalsUiModel,
    onClick: () -> Unit,
) {
    // Only visibility depends on the model, because the link text is a fixed resource; the heading
    // semantics mark the link as a heading for accessibility services.
    if (terminals.showJalleVo) {
        TextLink(
            modifier = Modifier
                .semantics { setHeadingSemantics() }
                .padding(top = defaultSpacing()),
            text = stringResource(id = R.string.security_waiting_times),
            size = TextLinkSize.S,
            onClick = onClick,
        )
    }
}

@Composable
private fun DEPterminal(
    terminals: TerminalsUiModel,
) {
    FlightCardTheme.get()
        .let { theme ->
            val label = stringResource(R.string.departure_terminal)
            // label and valueDescription are resolved here, outside the semantics lambda, because
            // stringResource and getContentDescription are composable calls and the semantics
            // block is a plain lambda.
            val valueDescription = terminals.departureTerminal.getContentDescription()
            // The visible text is the shared terminalLabel, but it is announced with the
            // departure_terminal resource; ARRterminal shows the same label and announces
            // arrival_terminal.
            Text(
                text = terminals.terminalLabel,
                style = theme.flightCardLabelTextStyle,
                modifier = Modifier
                    .semantics { setTerminalLabel(label) },
            )
            // The 2dp top padding only offsets the value below its label and leaves its computed
            // description unchanged.
            Text(
                text = terminals.departureTerminal,
                style = theme.flightCardValueTextStyle,
                modifier = Modifier
                    .semantics { setTerminalValue(valueDescription) }
                    .padding(top = 2.dp),
            )
        }
}

/**
 * Same pattern as DEPterminal, pairing the shared gateLabel with the departure_gate description.
 */
@Composable
private fun DEPgate(
    terminals: TerminalsUiModel,
) {
    FlightCardTheme.get()
        .let { theme ->
            val label = stringResource(R.string.departure_gate)
            val valueDescription = terminals.departureGate.getContentDescription()
            Text(
                text = terminals.gateLabel,
                style = theme.flightCardLabelTextStyle,
                modifier = Modifier
                    .semantics { setGateLabel(label) },
            )
            Text(
                text = terminals.departureGate,
                style = theme.flightCardValueTextStyle,
                modifier = Modifier
                    .semantics { setGateValue(valueDescription) }
                    .padding(top = 2.dp),
            )
        }
}

/**
 * Arrival counterpart of DEPterminal, announced through the arrival_terminal resource.
 */
@Composable
private fun ARRterminal(
    terminals: TerminalsUiModel,
) {
    FlightCardTheme.get()
        .let { theme ->
            val label = stringResource(R.string.arrival_terminal)
            val valueDescription = terminals.arrivalTerminal.getContentDescription()
            Text(
                text = terminals.terminalLabel,
                style = theme.flightCardLabelTextStyle,
                modifier = Modifier
                    .semantics { setArrTerminalLabel(label) },
            )
            Text(
                text = terminals.arrivalTerminal,
                style = theme.flightCardValueTextStyle,
                modifier = Modifier
                    .semantics { setArrTerminalValue(valueDescription) }
                    .padding(top = 2.dp),
            )
        }
}

/**
 * Arrival counterpart of DEPgate, announced through the arrival_gate resource.
 */
@Composable
private fun ARRgate(
    terminals: TerminalsUiModel,
) {
    FlightCardTheme.get()
        .let { theme ->
            val label = stringResource(R.string.arrival_gate)
            val valueDescription = terminals.arrivalGate.getContentDescription()
            Text(
                text = terminals.gateLabel,
                style = theme.flightCardLabelTextStyle,
                modifier = Modifier
                    .semantics { setArrGateLabel(label) },
            )
            Text(
                text = terminals.arrivalGate,
                style = theme.flightCardValueTextStyle,
                modifier = Modifier
                    .semantics { setArrGateValue(valueDescription) }
                    .padding(top = 2.dp),
            )
        }
}

// The placeholder value is read out by its spoken description instead.
@Composable
private fun String.getContentDescription(): String {
    // Resolves the placeholder resource and compares it to the receiver by exact, case- and
    // whitespace-sensitive equality. For example, a departureGate holding exactly the placeholder
    // text is described with value_placeholder_description, while "B12" is announced as "B12".
    return stringResource(R.string.value_placeholder)
        .let {
            if (it == this) {
                stringResource(R.string.value_placeholder_description)
            } else {
                this
            }
        }
}

/**
 * Each of the eight setters from here on assigns only contentDescription, so they differ in name
 * alone; the assigned text is what accessibility services read in place of the visible text.
 */
private fun SemanticsPropertyReceiver.setTerminalLabel(text: String) {
    contentDescription = text
}

private fun SemanticsPropertyReceiver.setTerminalValue(text: String) {
    contentDescription = text
}

private fun SemanticsPropertyReceiver.setGateLabel(text: String) {
    contentDescription = text
}

private fun SemanticsPropertyReceiver.setGateValue(text: String) {
    contentDescription = text
}

private fun SemanticsPropertyReceiver.setArrTerminalLabel(text: String) {
    contentDescription = text
}

private fun SemanticsPropertyReceiver.setArrTerminalValue(text: String) {
    contentDescription = text
}

private fun SemanticsPropertyReceiver.setArrGateLabel(text: String) {
    contentDescription = text
}

private fun SemanticsPropertyReceiver.setArrGateValue(text: String) {
    contentDescription = text
}

/**
 * Private and applied only in the JalleVo link's modifier, so it is the only heading node this
 * file produces.
 */
private fun SemanticsPropertyReceiver.setHeadingSemantics() {
    heading()
}
