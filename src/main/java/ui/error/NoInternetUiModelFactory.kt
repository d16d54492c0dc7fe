/*
 * Builds NO_INTERNET banners that are visible, animated, closeable and not collapsible.
 * createFromResId resolves a resource with no format arguments and delegates to createFromMessage.
 */
package ui.error

import app.locale2.StringResources
import banner.BannerType
import banner.BannerUiModel

class NoInternetUiModelFactory(private val stringProvider: StringResources) {

    fun createFromResId(
        messageResId: Int,
        onCloseButtonClickAction: (() -> Unit)? = null
    ): BannerUiModel {
        val message = stringProvider.getFormatted(messageResId)
        return createFromMessage(
            message = message,
            onCloseButtonClickAction = onCloseButtonClickAction
        )
    }

    fun createFromMessage(
        message: String, onCloseButtonClickAction: (() -> Unit)? = null
    ): BannerUiModel {
        // The close callback is attached as the secondary action, not the primary one.
        return BannerUiModel(
            bannerType = BannerType.NO_INTERNET,
            message = message,
            showCloseButton = true,
            showCollapseButton = false,
            isVisible = true,
            withAnimation = true
        ).withSecondaryAction(newAction = onCloseButtonClickAction)
    }

}
