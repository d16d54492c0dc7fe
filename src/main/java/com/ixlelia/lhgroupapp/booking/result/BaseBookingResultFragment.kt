/*
 * Adapts the web view base to the booking result contract and web navigation. The base's setup and
 * first-load hooks go to onViewCreatedResult and onStartLoad, and each web request goes to
 * loadRequest. The contract's getters read the context, layout direction, view lifecycle owner and
 * arguments live. So they work only while the fragment is attached, and the lifecycle owner only
 * while its view exists.
 */
package com.ixlelia.lhgroupapp.booking.result

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.booking.result.BookingResultComponents
import app.bookingresult.BookingResultContract
import app.bookingresult.BookingResultInjector
import app.webview.WebViewBridge
import app.webview.WebViewNavigator
import app.webview.WebViewViewModel
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import com.ixlelia.lhgroupapp.webview.fragment.BaseWebViewFragment
import dagger.hilt.internal.UnsafeCasts

/**
 * Base of [BookingResultFragment], in place of its generated Hilt base: injects the fragment through
 * [BookingResultInjector], hosts its web view and starts the booking flow's load where the web base loads its page.
 */
abstract class BaseBookingResultFragment : BaseWebViewFragment(), BookingResultContract, WebViewNavigator {

    /**
     * Set on the first injectFragment call, so repeated calls inject only once.
     */
    private var injected = false

    abstract val binding: FragmentSubpageBinding

    abstract val bookingPresenter: WebViewBridge

    override val webViewUi: WebViewBridge get() = bookingPresenter

    override val navigationState: WebViewViewModel get() = viewModel

    /**
     * A new holder is built on every read, from the current binding's toolbar and webViewConfig.
     */
    override val components: BookingResultComponents
        get() = BookingResultComponents(binding.componentToolbar, webViewConfig)

    override val activityContext: Context get() = requireContext()

    override val isRtl: Boolean get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    override val savedState: Bundle? get() = arguments

    override fun setUpComponents(savedInstanceState: Bundle?) = onViewCreatedResult(savedInstanceState)

    /**
     * The default runs the web base's setUpComponents; an override that does not call super skips
     * that setup.
     */
    open fun onViewCreatedResult(savedInstanceState: Bundle?) = super.setUpComponents(savedInstanceState)

    override fun loadInitialUrl() = onStartLoad()

    override fun onRequest(httpRequest: HttpRequest) = loadRequest(httpRequest)

    override fun popBackStack() {
        navigator.navigateBack()
    }

    override fun injectFragment() {
        if (!injected) {
            injected = true
            (generatedComponent() as BookingResultInjector).inject(UnsafeCasts.unsafeCast(this))
        }
    }
}
