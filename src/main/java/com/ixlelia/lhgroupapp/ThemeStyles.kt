package com.ixlelia.lhgroupapp

/**
 * Style resources the activities apply to themselves.
 */
object ThemeStyles {

    /**
     * The theme every activity sets before it creates its window.
     */
    val appTheme: Int = R.style.AppTheme
}
