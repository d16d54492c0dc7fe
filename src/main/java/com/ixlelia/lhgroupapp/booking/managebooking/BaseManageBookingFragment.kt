package com.ixlelia.lhgroupapp.booking.managebooking

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.webview.WebViewBridge
import app.webview.WebViewNavigator
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.webview.fragment.BaseWebViewFragment

/**
 * Base of [ManageBookingFragment], in place of its generated Hilt base: hosts its web view (the
 * activity's fragment bindings fill its fields before it attaches) and starts loading where the web
 * base loads its page: the address it was opened with, else the booking's manage page, which the view
 * model looks up for the booking code.
 */
abstract class BaseManageBookingFragment : BaseWebViewFragment(), WebViewNavigator {

    abstract val webViewClientComponent: WebViewBridge

    abstract val pnr: String?

    abstract val initialUrl: String?

    abstract override val navigationState: ManageBookingViewModel

    override val webViewUi: WebViewBridge get() = webViewClientComponent

    override val activityContext: Context get() = requireContext()

    override val isRtl: Boolean get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    override val savedState: Bundle? get() = arguments

    override fun setUpComponents(savedInstanceState: Bundle?) = setUpViews(savedInstanceState)

    open fun setUpViews(savedInstanceState: Bundle?) = super.setUpComponents(savedInstanceState)

    override fun loadInitialUrl() {
        initialUrl?.let { loadRequest(HttpRequest.Get(it)) } ?: navigationState.retrieveBooking(pnr.orEmpty())
    }

    override fun popBackStack() {
        navigator.navigateBack()
    }

    override fun injectFragment() = Unit
}
