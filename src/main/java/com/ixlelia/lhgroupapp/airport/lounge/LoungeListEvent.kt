package com.ixlelia.lhgroupapp.airport.lounge

/**
 * What the user does on the lounge list; LoungeListViewModel handles each.
 */
sealed interface LoungeListEvent {
    data object HelpClicked : LoungeListEvent
    data object BackPressed : LoungeListEvent
    /** A tap on the lounge at [index] of the shown (filtered) list. */
    data class LoungeClicked(val index: Int) : LoungeListEvent
    data object Retry : LoungeListEvent
    data object ToggleHonAndFirstClass : LoungeListEvent
    data object ToggleOpenNow : LoungeListEvent
    data object AdmissionRuleClicked : LoungeListEvent
}
