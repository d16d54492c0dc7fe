/*
 * Immutable lounge list UI state holding filtered and unfiltered lounges plus filter flags;
 * defaults describe the initial loading state.
 */
package app.lounge

import oe.Lounge

data class LoungeListState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val filteredLounges: List<Lounge> = emptyList(),
    val originalLounges: List<Lounge> = emptyList(),
    val airportTitle: String? = "",
    val isCurrentlyOpenOnlyEnabled: Boolean = false,
    val isHonOrFirstClassOnlyEnabled: Boolean = false,
    val hasExclusiveHonOrFirstClassLounge: Boolean = false
)
