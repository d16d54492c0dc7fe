/*
 * User and lifecycle actions that the rotations screen sends to its view model through
 * sendUiEvent.
 */
package com.ixlelia.lhgroupapp.rotations

sealed interface ViewEvent {
    data object OnInit : ViewEvent
    data object OnRetryPressed : ViewEvent
    data object OnBackPressed : ViewEvent
    data object OnHelpAndFeedbackPressed : ViewEvent
    data object NavigateToLiveAircraftTracking : ViewEvent
    data object OnPullToRefresh : ViewEvent
}
