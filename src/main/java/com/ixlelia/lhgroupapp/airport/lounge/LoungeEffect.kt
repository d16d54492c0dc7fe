/*
 * One-shot navigation requests that the lounge view model emits for the fragment to act on; only
 * lounge details carries data.
 */
package com.ixlelia.lhgroupapp.airport.lounge

internal sealed interface LoungeEffect {

    data object NavigateBack : LoungeEffect
    data object NavigateToAdmissionRule : LoungeEffect
    data object NavigateToHelpAndFeedback : LoungeEffect
    data class NavigateToLoungeDetails(val iataCode: String, val departureIndex: Int) : LoungeEffect

}
