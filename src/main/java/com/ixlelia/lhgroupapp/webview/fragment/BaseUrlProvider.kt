package com.ixlelia.lhgroupapp.webview.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.booking.result.BookingResultComponents
import app.destination2.NavigationEvent
import app.oneid.webview.SubPageComponent
import app.oneid.webview.SubPageWebViewViewModel
import app.oneid.webview.WebViewHost
import app.webview.WebViewNavigator
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import dagger.hilt.internal.UnsafeCasts

/**
 * Base of [SubPageFragment], in place of its generated Hilt base: injects the fragment through [SubPageComponent]
 * (also the fields of the web base fragment) and hosts its toolbar component. The URL handler's base path and
 * the logout event go back, the cockpit link goes home.
 */
abstract class BaseUrlProvider : BaseWebViewFragment(), WebViewHost, WebViewNavigator {

    private var injected = false

    abstract override val navigationState: SubPageWebViewViewModel

    abstract val bindingView: FragmentSubpageBinding

    override val viewModel: SubPageWebViewViewModel get() = navigationState

    override val bookingComponents: BookingResultComponents
        get() = BookingResultComponents(bindingView.componentToolbar, webViewConfig)

    /** The error overlay as the screen's navigation sees it: whether it is shown; an OverlayEvent hides it. */
    protected inner class OverlayEventHandler {
        val isShown: Boolean get() = view != null && errorOverlay.isShown

        fun handle(to: NavigationEvent) {
            if (to is NavigationEvent.OverlayEvent) navigationState.clearError()
        }
    }

    protected val navigationEventHandler = OverlayEventHandler()

    abstract fun isOverlayShown(): Boolean

    abstract fun hideOverlay()

    /** Loads the page again. */
    abstract fun onRefresh()

    override val activityContext: Context get() = requireContext()

    override val isRtl: Boolean get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    override val savedState: Bundle? get() = arguments

    override fun showLoading() {
        navigationState.resetState()
    }

    override fun onBasePath(): Boolean {
        navigator.navigateBack()
        return true
    }

    override fun onIxviLiaUrl() {
        popBackStack()
    }

    override fun onCockpitDeeplink() {
        navigator.navigate(NavigationEvent.Home)
    }

    override fun injectFragment() {
        if (!injected) {
            injected = true
            (generatedComponent() as SubPageComponent).inject(UnsafeCasts.unsafeCast(this))
        }
    }
}
