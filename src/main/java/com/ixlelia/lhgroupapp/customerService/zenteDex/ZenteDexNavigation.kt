package com.ixlelia.lhgroupapp.customerService.zenteDex

/** Where the trip picker leads. */
sealed class ZenteDexNavigation {
    /** The help centre, for the bound of [boundId]; without one, the general help centre. */
    data class ProfileLoaded(val boundId: String? = null) : ZenteDexNavigation()

    /** Back to the screen that opened the picker. */
    data object Back : ZenteDexNavigation()
}
