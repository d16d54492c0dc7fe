/*
 * One-off navigation effects that the fragment turns into navigation actions.
 */
package com.ixlelia.lhgroupapp.flightdetail.statusForADay

sealed class StatusForADayEffect {
    data object NavigateBack : StatusForADayEffect()
    data object NavigateToHelpAndFeedback : StatusForADayEffect()
}
