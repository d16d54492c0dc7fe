/*
 * Builds success BannerUiModel values for the feedback screen, taking titles from string
 * resources; every banner it builds is animated.
 */
package feedback.ui

import app.locale2.StringResources
import app.resources3.ResourceIds
import banner.BannerType
import banner.BannerUiModel

internal class FeedbackStateFactory(private val stringProvider: StringResources) {
    /**
     * Uses the feedback success title and lets the caller decide visibility.
     */
    fun buildSuccessState(isVisible: Boolean): BannerUiModel {
        return BannerUiModel(
            bannerType = BannerType.SUCCESS,
            message = stringProvider.getFormatted(
                resId = ResourceIds.feedbackSuccessTitle
            ),
            false,
            false,
            isVisible = isVisible,
            withAnimation = true
        )
    }

    /**
     * Has no message and leaves isVisible to BannerUiModel's default.
     */
    fun buildBlankSuccessState() = BannerUiModel(
        bannerType = BannerType.SUCCESS,
        message = null,
        false,
        false,
        withAnimation = true
    )

    /**
     * Unlike buildSuccessState, this uses the request success title and is always visible.
     */
    fun buildVisibleSuccessState(): BannerUiModel {
        return BannerUiModel(
            bannerType = BannerType.SUCCESS,
            message = stringProvider.getFormatted(
                resId = ResourceIds.requestSuccessTitle
            ),
            false,
            false,
            isVisible = true,
            withAnimation = true
        )
    }
}
