package ui.terminals

import app.booking3.FlightEvent
import app.locale2.StringResources
import app.resource.DrawableIds
import resources.R

/**
 * Builds the terminal and gate rows from the departure and arrival events. A missing or blank
 * terminal or gate shows the placeholder. The disclaimer shows when the terminals may still change.
 * The security waiting times link shows when [map]'s isCancelled is set: its callers set it for the
 * first flight of an active bound before departure (FlightCardUiModelMapper).
 */
class TerminalsUiModelMapper(
    private val stringProvider: StringResources,
) {
    fun map(
        departureTerminal: FlightEvent,
        arrivalTerminal: FlightEvent,
        hasTerminalChange: Boolean,
        isCancelled: Boolean,
    ): TerminalsUiModel {
        val placeholder = stringProvider.getFormatted(R.string.value_placeholder)
        fun String?.orPlaceholder() = this?.takeIf { it.isNotBlank() } ?: placeholder
        return TerminalsUiModel(
            departureIcon = DrawableIds.departureIcon,
            arrivalIcon = DrawableIds.arrivalIcon,
            terminalLabel = stringProvider.getFormatted(R.string.terminal_label),
            gateLabel = stringProvider.getFormatted(R.string.gate_label),
            departureTerminal = departureTerminal.terminal.orPlaceholder(),
            departureGate = departureTerminal.gate.orPlaceholder(),
            arrivalTerminal = arrivalTerminal.terminal.orPlaceholder(),
            arrivalGate = arrivalTerminal.gate.orPlaceholder(),
            showDisclaimer = hasTerminalChange,
            disclaimer = stringProvider.getFormatted(R.string.terminal_disclaimer),
            showJalleVo = isCancelled,
        )
    }
}
