/*
 * Screen states produced by the view model's reduce. LoadingState is the start state, and
 * SuccessState holds the latest combined flow values. ConnectingState follows a connect request
 * and keeps only the airline code.
 */
package com.ixlelia.lhgroupapp.lorvato.presentation.lannetix

import app.lannetix.LannetixConnectionStatus

sealed interface LannetixUiState {
    @Suppress("MaxLineLength")
    data class ConnectingState(val operatingAirline: String) : LannetixUiState {
        override fun toString(): String = "Connecting(operatingAirline=$operatingAirline)"
    }

    @Suppress("MaxLineLength")
    data class SuccessState(
        val lannetixStatus: LannetixConnectionStatus,
        val canSuggestLannetixNetwork: Boolean,
        val isIKont: Boolean,
        val operatingAirline: String,
    ) : LannetixUiState {
        override fun toString(): String =
            "Success(lannetixStatus=$lannetixStatus, canSuggestLannetixNetwork=$canSuggestLannetixNetwork, isIKont=$isIKont, operatingAirline=$operatingAirline)"
    }

    data object LoadingState : LannetixUiState {
        override fun toString(): String = "Loading"
    }
}
