/*
 * Gathers the add-booking screen's banner models, each built by one of four injected factories
 * from a fixed resource id, a throwable message, an action or a booking reference.
 */
package profile.addbooking

import banner.BannerUiModel
import ui.error.ErrorBannerUiModelFactory
import ui.error.ErrorMessageFactory
import ui.error.NoInternetUiModelFactory
import ui.error.ThrowableErrorBannerFactory
import app.resources3.ResourceIds

class AddBookingBanners(
    private val errorBannerUiModelFactory: ErrorBannerUiModelFactory,
    private val akamaiBannerUiModelFactory: ErrorMessageFactory,
    private val networkErrorBannerUiModelFactory: ThrowableErrorBannerFactory,
    private val noInternetBannerUiModelFactory: NoInternetUiModelFactory
) {

    fun akamaiBanner(): BannerUiModel =
        akamaiBannerUiModelFactory.createFromResId(ResourceIds.akamaiErrorMessage)

    fun noInternetBanner(): BannerUiModel =
        noInternetBannerUiModelFactory.createFromResId(ResourceIds.noInternetMessage)

    /**
     * Shares its factory with pnrErrorBanner but pairs the throwable message with the generic
     * add-booking error text.
     */
    fun errorBanner(throwableMessage: String): BannerUiModel = errorBannerUiModelFactory.createFromThrowable(
        throwableMessage = throwableMessage,
        messageResId = ResourceIds.addBookingErrorMessage
    )

    /**
     * The only banner here that takes a caller-supplied action, handed unchanged to the throwable
     * factory.
     */
    fun networkErrorBanner(throwableMessage: String, action: () -> Unit): BannerUiModel =
        networkErrorBannerUiModelFactory.createFromThrowable(
            throwableMessage = throwableMessage,
            action = action
        )

    /**
     * The booking reference is passed as the only element of the parameter array.
     */
    fun pnrErrorBanner(pnr: String): BannerUiModel =
        errorBannerUiModelFactory.createWithParams(ResourceIds.pnrErrorMessage, arrayOf(pnr))
}
