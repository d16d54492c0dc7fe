/*
 * Builds error banner UI models. The general, timeout and server banners each come from the
 * message factory with a fixed text resource and no format arguments. The network banner uses the
 * throwable-based factory instead.
 */
package app.banner3

import app.resources3.ResourceIds
import ui.error.ErrorBannerUiModelFactory
import ui.error.ThrowableErrorBannerFactory

class ErrorBannerProvider(
    private val errorBannerUiModelFactory: ErrorBannerUiModelFactory,
    private val networkErrorBannerUiModelFactory: ThrowableErrorBannerFactory
) {

    fun generalErrorBanner() = errorBannerUiModelFactory.createWithParams(
    	ResourceIds.generalErrorText, emptyArray()
    )

    fun timeoutBanner() = errorBannerUiModelFactory.createWithParams(
    	ResourceIds.timeoutErrorText, emptyArray()
    )

    fun serverErrorBanner() = errorBannerUiModelFactory.createWithParams(
    	ResourceIds.serverErrorText, emptyArray()
    )

    /**
     * The caller's refreshCallback is passed unchanged to the factory; this provider never invokes
     * it itself.
     */
    fun networkErrorBanner(refreshCallback: () -> Unit) =
            networkErrorBannerUiModelFactory.createFromThrowable(
                    "",
            		refreshCallback
            )
}
