package app.hilt.screen

import androidx.annotation.StringRes

/**
 * What a [BaseScreenFragment] dialog shows: a title and a description, as string resources, and
 * the values put into the description's placeholders, in order.
 */
data class ScreenModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val params: List<Any> = emptyList(),
)
