/*
 * Builds banner UI models for PNR retrieval errors by pairing fixed string resource ids with one
 * of four injected factories. Most banners come from the general error factory, while the
 * network-error, no-internet and Akamai banners each use their own factory. The getter properties
 * call their factory on every read rather than storing a model.
 */
package app.pnr.ui

import banner.BannerUiModel
import ui.error.ErrorBannerUiModelFactory
import ui.error.ErrorMessageFactory
import ui.error.NoInternetUiModelFactory
import ui.error.ThrowableErrorBannerFactory
import app.resources3.ResourceIds

class ErrorBannerProvider(
        private val errorBannerUiModelFactory: ErrorBannerUiModelFactory,
        private val networkErrorBannerUiModelFactory: ThrowableErrorBannerFactory,
        private val noInternetBannerUiModelFactory: NoInternetUiModelFactory,
        private val akamaiUiModelFactory: ErrorMessageFactory
) {
    /**
     * Uses the message factory with only a resource id, unlike the createWithParams banners below
     * that also pass an empty format-argument array.
     */
    val akamaiBannerModel: BannerUiModel
        get() = akamaiUiModelFactory.createFromResId(ResourceIds.booking_pnr_akamai_error)

    val defaultErrorBanner: BannerUiModel
        get() = errorBannerUiModelFactory.createWithParams(ResourceIds.booking_pnr_retrieval_view_something_went_wrong, emptyArray())

    /**
     * The caller's lambda runs when the banner's action button, labelled with the enter-details
     * text, is tapped.
     */
    fun errorBannerWithAction(action: () -> Unit): BannerUiModel {
        return errorBannerUiModelFactory.createWithParams(ResourceIds.booking_pnr_retrieval_view_error_with_action, emptyArray(), actionTextResId = ResourceIds.booking_pnr_offline_banner_enterdetails, onActionButtonClickAction = action)
    }

    val unavailableErrorBanner: BannerUiModel
        get() = errorBannerUiModelFactory.createWithParams(ResourceIds.booking_pnr_error_view_service_unavailable, emptyArray())

    val timeoutErrorBanner: BannerUiModel
        get() = errorBannerUiModelFactory.createWithParams(ResourceIds.booking_pnr_error_view_request_timeout, emptyArray())

    /**
     * Passes the throwable message together with the unknown-error resource, and
     * createFromThrowable decides how the two are combined.
     */
    fun errorBannerWithMessage(throwableMessage: String): BannerUiModel =
        errorBannerUiModelFactory.createFromThrowable(throwableMessage, ResourceIds.booking_pnr_error_view_unknown_error)

    val noInternetBannerModel: BannerUiModel
        get() = noInternetBannerUiModelFactory.createFromResId(ResourceIds.booking_pnr_no_internet)

    /**
     * Same as errorBannerWithMessage but uses the detail-screen unknown-error resource.
     */
    fun errorBannerWithDetail(throwableMessage: String): BannerUiModel =
        errorBannerUiModelFactory.createFromThrowable(throwableMessage, ResourceIds.booking_pnr_detail_unknown_error)

    /**
     * This banner is built by the throwable factory, which receives the message and the action but
     * no resource id.
     */
    fun networkErrorBannerWithAction(throwableMessage: String, action: () -> Unit): BannerUiModel =
        networkErrorBannerUiModelFactory.createFromThrowable(throwableMessage, action)
}
