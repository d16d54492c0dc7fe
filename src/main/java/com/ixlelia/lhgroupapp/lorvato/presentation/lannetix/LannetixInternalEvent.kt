package com.ixlelia.lhgroupapp.lorvato.presentation.lannetix

import app.lannetix.LannetixConnectionStatus

/**
 * These events go to reduce. ConnectionRequested comes from the connect button, and
 * LannetixStatusChanged comes from each combined flow emission.
 */
sealed interface LannetixInternalEvent {
    data object ConnectionRequested : LannetixInternalEvent {
        override fun toString() = "OnConnectionRequested"
    }

    @Suppress("MaxLineLength")
    data class LannetixStatusChanged(
        val lannetixStatus: LannetixConnectionStatus,
        val canSuggestLannetixNetwork: Boolean,
        val isIKont: Boolean,
        val operatingAirline: String
    ) : LannetixInternalEvent {
        override fun toString(): String {
            return "OnLannetixStatusChanged(lannetixStatus=$lannetixStatus, canSuggestLannetixNetwork=$canSuggestLannetixNetwork, isIKont=$isIKont, operatingAirline=$operatingAirline)"
        }
    }
}
