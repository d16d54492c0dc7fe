/*
 * Builds INFO banners whose flags are mostly chosen by the caller; only the action text is looked
 * up here from a fixed resource.
 */
package ui.error

import app.locale2.StringResources
import app.resources3.ResourceIds
import banner.BannerType
import banner.BannerUiModel

class InfoBannerUiModelFactory(private val stringProvider: StringResources) {

    /**
     * isVisible has no default, so every caller must choose visibility. The title is stored as
     * the banner's title.
     */
    fun createInfo(
        title: String? = null,
        message: String? = null,
        withAnimation: Boolean = true,
        isVisible: Boolean,
        showCollapseButton: Boolean = false,
        isCollapsed: Boolean = false,
        showActionText: Boolean = false,
        showCloseButton: Boolean = false,
        announceA11yOnShow: Boolean = false
    ): BannerUiModel {
        // Visibility, collapse state, animation and the accessibility announcement are passed
        // through unchanged from the arguments.
        return BannerUiModel(
            bannerType = BannerType.INFO,
            message = message,
            showCloseButton = showCloseButton,
            showCollapseButton = showCollapseButton,
            title = title,
            actionText = actionTextFor(showActionText),
            isVisible = isVisible,
            isCollapsed = isCollapsed,
            withAnimation = withAnimation,
            announceA11yOnShow = announceA11yOnShow
        )
    }

    /**
     * The action text always comes from one fixed resource, and when it is not requested it is
     * null rather than an empty string.
     */
    private fun actionTextFor(showActionText: Boolean): String? {
        return if (showActionText) stringProvider.getFormatted(ResourceIds.infoBannerActionText) else null
    }
}
