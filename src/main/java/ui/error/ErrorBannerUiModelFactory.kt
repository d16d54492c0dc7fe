/*
 * Builds ERROR banners whose message comes either from a formatted string resource or from a
 * throwable message run through MessageFormatter. Both entry points resolve an optional
 * action-text resource and then hand off to createWithAction, which sets the shared layout and
 * attaches the click callback.
 */
package ui.error

import app.locale2.StringResources
import banner.BannerType
import banner.BannerUiModel
import banner.MessageFormatter

class ErrorBannerUiModelFactory(
    private val stringProvider: StringResources,
    private val throwableMessageProvider: MessageFormatter
) {

    fun createWithParams(
        messageResId: Int,
        messageParams: Array<out Any>,
        actionTextResId: Int? = null,
        onActionButtonClickAction: (() -> Unit)? = null
    ): BannerUiModel {
        // Spreads the params into the resource's format arguments.
        val message: String = stringProvider.getFormatted(messageResId, *messageParams)
        // With no actionTextResId the action text stays null.
        val actionText = actionTextResId?.let { stringProvider.getFormatted(it) }

        return createWithAction(message, actionText, onActionButtonClickAction)
    }

    fun createFromThrowable(
        throwableMessage: String,
        messageResId: Int,
        actionTextResId: Int? = null,
        onActionButtonClickAction: (() -> Unit)? = null
    ): BannerUiModel {
        val message = throwableMessageProvider.formatMessage(messageResId, throwableMessage)
        val actionText = actionTextResId?.let { stringProvider.getFormatted(it) }

        return createWithAction(message, actionText, onActionButtonClickAction)
    }

    fun createWithAction(
        message: String,
        actionText: String?,
        onActionButtonClickAction: (() -> Unit)?
    ): BannerUiModel {
        // The banner is closeable, not collapsible, visible and animated; the callback is attached
        // as the primary action after the banner is built.
        return BannerUiModel(
            bannerType = BannerType.ERROR,
            message = message,
            showCloseButton = true,
            showCollapseButton = false,
            actionText = actionText,
            isVisible = true,
            withAnimation = true
        ).withPrimaryAction(onActionButtonClickAction)
    }

}
