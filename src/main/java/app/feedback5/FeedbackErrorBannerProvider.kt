/*
 * Builds the four feedback error banners, each by handing one fixed string resource id and an
 * empty argument array to the injected error banner factory.
 */
package app.feedback5

import app.resources3.ResourceIds
import banner.BannerUiModel
import ui.error.ErrorBannerUiModelFactory

/**
 * The banners differ only in their resource id, and nothing is cached here, so the factory is
 * called again on each request.
 */
class FeedbackErrorBannerProvider(private val errorBannerUiModelFactory: ErrorBannerUiModelFactory) {

    @Suppress("MagicNumber")
    fun createPrimaryErrorBanner(): BannerUiModel =
        errorBannerUiModelFactory.createWithParams(ResourceIds.feedbackPrimaryError, emptyArray())

    @Suppress("MagicNumber")
    fun createSecondaryErrorBanner(): BannerUiModel =
        errorBannerUiModelFactory.createWithParams(ResourceIds.feedbackSecondaryError, emptyArray())

    @Suppress("MagicNumber")
    fun createTertiaryErrorBanner(): BannerUiModel =
        errorBannerUiModelFactory.createWithParams(ResourceIds.feedbackTertiaryError, emptyArray())

    @Suppress("MagicNumber")
    fun createQuaternaryErrorBanner(): BannerUiModel =
        errorBannerUiModelFactory.createWithParams(ResourceIds.feedbackQuaternaryError, emptyArray())
}
