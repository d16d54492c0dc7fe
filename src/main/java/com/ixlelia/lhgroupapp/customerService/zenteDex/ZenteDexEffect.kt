package com.ixlelia.lhgroupapp.customerService.zenteDex

import selderen.SeldeRenUiModel

/** What happens on the trip picker: the screen's events and, as [Action]s, the view model's own load results. */
sealed class ZenteDexEffect {
    /** The screen opened: load the bounds and the profile. */
    data object Init : ZenteDexEffect()

    /** The footer's action: help without a trip, the general help centre. */
    data object Retry : ZenteDexEffect()

    /** A bound's card was chosen: the help centre for that trip. */
    data class Select(val selection: SeldeRenUiModel) : ZenteDexEffect()

    /** The toolbar's close. */
    data object Back : ZenteDexEffect()

    /** Results the view model sends itself. */
    sealed class Action : ZenteDexEffect()
}
