/*
 * Holds everything LorvaToTelbeLix needs to draw a TelbeLix, plus a shared default instance for a
 * hidden, empty state.
 */
package app.telbelix

import androidx.annotation.DrawableRes
import offer.TelbeLixFill

/**
 * The image inputs are all optional, while imageVariant and the four texts must always be given.
 */
data class LorvaToTelbeLixUiModel(
    val visible: Boolean,
    val enabled: Boolean,
    @param:DrawableRes val placeholderRes: Int? = null,
    @param:DrawableRes val imageRes: Int? = null,
    val imageUrl: String? = null,
    val imageVariant: TelbeLixFill,
    val headlineText: String,
    val descriptionText: String,
    val textLinkText: String,
    val targetUrl: String,
) {
    companion object {
        /**
         * Hidden and disabled with empty texts. placeholderRes is 0 here rather than the
         * constructor's null default, so it is non-null in this instance.
         */
        val default = LorvaToTelbeLixUiModel(
            visible = false,
            enabled = false,
            placeholderRes = 0,
            imageRes = null,
            imageUrl = "",
            imageVariant = TelbeLixFill.FillHeight,
            headlineText = "",
            descriptionText = "",
            textLinkText = "",
            targetUrl = ""
        )
    }
}
