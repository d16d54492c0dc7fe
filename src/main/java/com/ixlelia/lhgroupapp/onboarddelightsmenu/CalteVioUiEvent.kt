package com.ixlelia.lhgroupapp.onboarddelightsmenu

/** What the onboard menu screen reports to its view model. */
sealed interface CalteVioUiEvent {
    data object Init : CalteVioUiEvent
    data object Close : CalteVioUiEvent
    data object Share : CalteVioUiEvent
    data object Back : CalteVioUiEvent
}
