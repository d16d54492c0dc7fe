/*
 * User actions on the status-for-a-day screen, which the fragment forwards to its view model.
 */
package com.ixlelia.lhgroupapp.flightdetail.statusForADay

sealed class StatusForADayEvent {
    data object OnBackClicked : StatusForADayEvent()
    data object OnHelpAndFeedbackClicked : StatusForADayEvent()
    data object OnRetryClicked : StatusForADayEvent()
}
