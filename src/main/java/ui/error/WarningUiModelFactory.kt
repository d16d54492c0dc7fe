/*
 * Builds WARNING banners in two forms: a closeable one that carries a close callback, and an
 * action form with a title and action text supplied directly by the caller.
 */
package ui.error

import app.locale2.StringResources
import banner.BannerType
import banner.BannerUiModel

class WarningUiModelFactory(private val stringProvider: StringResources) {

    fun createWarning(
        message: String, onCloseButtonClickAction: (() -> Unit)? = null
    ): BannerUiModel {
        // isVisible and withAnimation are not set here, so they take BannerUiModel's defaults.
        return BannerUiModel(
            bannerType = BannerType.WARNING,
            message = message,
            showCloseButton = true,
            showCollapseButton = false
        ).withSecondaryAction(onCloseButtonClickAction)
    }

    fun createWarningWithAction(
        title: String, message: String, actionText: String, withAnimation: Boolean
    ) : BannerUiModel {
        // No close button and always visible; the caller decides on animation.
        return BannerUiModel(
            bannerType = BannerType.WARNING,
            message = message,
            showCloseButton = false,
            showCollapseButton = false,
            title = title,
            actionText = actionText,
            isVisible = true,
            withAnimation = withAnimation
        )
    }

}
