package com.ixlelia.lhgroupapp.onboarddelightsmenu

import app.rensalix.hilt.CalteVioState

/** The view model's own state changes, reduced into [CalteVioState]. */
sealed interface CalteVioInternalEvent {
    data class StateUpdated(val state: CalteVioState) : CalteVioInternalEvent
    data object LoadingStarted : CalteVioInternalEvent
    data object LoadingFinished : CalteVioInternalEvent
}
