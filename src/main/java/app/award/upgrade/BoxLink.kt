/*
 * Holds a link's text, icon URL and two optional action slots.
 */
package app.award.upgrade

import androidx.annotation.Keep

@Keep
data class BoxLink(
    val text: String,
    val iconUrl: String,
    val action: MideNexAction?,
    val action2: SduiEvent?,
)
