package com.ixlelia.lhgroupapp.airport.lounge

import app.lounge.LoungeListState

/**
 * The lounge list's internal events, which LoungeListViewModel reduces to its state.
 */
sealed interface BaseUrlProvider {
    data object Loading : BaseUrlProvider
    data object Error : BaseUrlProvider
    data class StateUpdated(val state: LoungeListState) : BaseUrlProvider
}
