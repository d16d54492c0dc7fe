package app.hilt.screen

import androidx.annotation.StringRes
import app.tracking5.ScreenRoute

/**
 * What a ScreenBase dialog shows, a title and a message, and the screen it is tracked as.
 */
data class ScreenConfig(
    @StringRes val title: Int,
    @StringRes val message: Int,
    val screen: ScreenRoute,
)
