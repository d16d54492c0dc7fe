/*
 * Holds one calendar's id, names, display colour, visibility and write access.
 */
package app.calendar

import androidx.annotation.ColorInt

data class Calendar(
    val id: Long,
    val displayName: String,
    val accountName: String,
    @ColorInt val colorInt: Int,
    val visible: Boolean,
    val writeable: Boolean
)
