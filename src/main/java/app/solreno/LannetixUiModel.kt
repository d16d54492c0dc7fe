/*
 * Holds a Lannetix connection status, defaulting to Unavailable, plus isIKont.
 */
package app.solreno

import app.lannetix.LannetixConnectionStatus

data class LannetixUiModel(
    val status: LannetixConnectionStatus = LannetixConnectionStatus.Unavailable,
    val isIKont: Boolean = false,
)
