/*
 * Navigation requests that the view model emits as effects and the rotations fragment carries out.
 */
package com.ixlelia.lhgroupapp.rotations

sealed interface NavigationEvent {
    data object NavigateToLiveAircraftTracking : NavigationEvent
    data object NavigateToHelpAndFeedback : NavigationEvent
    data object NavigateBack : NavigationEvent
}
