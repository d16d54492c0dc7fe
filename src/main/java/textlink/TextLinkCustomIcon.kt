/*
 * Pairs an optional drawable resource with its side; both default when omitted.
 */
package textlink

import androidx.annotation.DrawableRes

data class TextLinkCustomIcon(
    @DrawableRes val icon: Int? = null,
    val side: TextLinkIconSide = TextLinkIconSide.THEME_DEFAULT,
)
