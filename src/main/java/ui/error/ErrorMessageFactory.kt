/*
 * Builds visible, animated ERROR banners that have neither a close nor a collapse button. The
 * message is either a string resource resolved without format arguments or a ready-made text
 * passed in by the caller.
 */
package ui.error

import app.locale2.StringResources
import banner.BannerType
import banner.BannerUiModel

class ErrorMessageFactory(
    private val stringProvider: StringResources
) {

    fun createFromResId(messageResId: Int): BannerUiModel {
        val message = stringProvider.getFormatted(messageResId)
        return createFromMessage(message = message)
    }

    fun createFromMessage(message: String): BannerUiModel {
        return BannerUiModel(
            bannerType = BannerType.ERROR,
            message = message,
            showCloseButton = false,
            showCollapseButton = false,
            isVisible = true,
            withAnimation = true
        )
    }
}
