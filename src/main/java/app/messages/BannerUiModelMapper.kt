/*
 * Turns a message into a banner UI model of one of three kinds, each built by its own factory.
 * Each method then copies the factory's model with the accessibility announcement on show switched
 * on and the caller's animation flag, so these two fields override whatever the factory set.
 */
package app.messages

import banner.BannerUiModel
import ui.error.ErrorMessageFactory
import ui.error.NoInternetUiModelFactory
import ui.error.WarningUiModelFactory

class BannerUiModelMapper(
    private val warningBannerUiModelFactory: WarningUiModelFactory,
    private val noInternetBannerUiModelFactory: NoInternetUiModelFactory,
    private val akamaiBannerUiModelFactory: ErrorMessageFactory,
) {
    fun akamaiBanner(
        message: String,
        withAnimation: Boolean,
    ): BannerUiModel {
        val model = akamaiBannerUiModelFactory.createFromMessage(message)
        // The copy keeps every other field from the factory model, and only these two change.
        return model.copy(
            announceA11yOnShow = true,
            withAnimation = withAnimation,
        )
    }

    fun noInternetBanner(message: String, withAnimation: Boolean): BannerUiModel {
        val model = noInternetBannerUiModelFactory.createFromMessage(message)
        return model.copy(
            announceA11yOnShow = true,
            withAnimation = withAnimation,
        )
    }

    fun warningBanner(
        message: String,
        withAnimation: Boolean,
    ): BannerUiModel {
        val model = warningBannerUiModelFactory.createWarning(message)
        return model.copy(
            announceA11yOnShow = true,
            withAnimation = withAnimation,
        )
    }
}
