package ui.error

import app.resources3.ResourceIds
import banner.BannerUiModel

/**
 * Creates error banners for throwable messages through the [ErrorBannerUiModelFactory].
 *
 * @property errorBannerUiModelFactory An instance of [ErrorBannerUiModelFactory] used for
 * creating error banner UI models from throwables.
 */
class ThrowableErrorBannerFactory(private val errorBannerUiModelFactory: ErrorBannerUiModelFactory) {

    /**
     * Uses fixed message and action-text resources. The throwable message is passed with the
     * message resource, and action becomes the primary action.
     */
    fun createFromThrowable(throwableMessage: String, action: () -> Unit): BannerUiModel {
        return errorBannerUiModelFactory.createFromThrowable(
            throwableMessage,
            ResourceIds.throwableErrorMessage,
            ResourceIds.throwableErrorActionText,
            action
        )
    }
}
