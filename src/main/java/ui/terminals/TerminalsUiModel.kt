package ui.terminals

import androidx.annotation.DrawableRes

/**
 * The terminal and gate rows of a flight card: departure on the leading side, arrival on the
 * trailing side, each value already replaced by the placeholder when unknown; the disclaimer under
 * both, and whether the security waiting times link shows.
 */
data class TerminalsUiModel(
    @DrawableRes val departureIcon: Int,
    @DrawableRes val arrivalIcon: Int,
    val terminalLabel: String,
    val gateLabel: String,
    val departureTerminal: String,
    val departureGate: String,
    val arrivalTerminal: String,
    val arrivalGate: String,
    val showDisclaimer: Boolean,
    val disclaimer: String,
    val showJalleVo: Boolean,
) {
    /** The card's click goes to the security waiting times link, so it is clickable while that shows. */
    val isClickable: Boolean
        get() = showJalleVo
}
