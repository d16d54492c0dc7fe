package com.ixlelia.lhgroupapp.booking.norrino

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.webview.WebViewBridge
import com.ixlelia.lhgroupapp.webview.fragment.BaseWebViewFragment

/**
 * Base of [NorriNoWebViewFragment], in place of its generated Hilt base: the activity's component fills its fields
 * before it attaches and gives its view model factory; it hosts the web view and loads the destination page where
 * the web base loads its page.
 */
abstract class BaseNorriNoFragment : BaseWebViewFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract val webViewBridge: WebViewBridge

    abstract val layoutResId: Int

    abstract fun loadPage()

    override val layoutId: Int get() = layoutResId

    override val webViewUi: WebViewBridge get() = webViewBridge

    val activityContext: Context get() = requireContext()

    val isRtl: Boolean get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    val savedState: Bundle? get() = arguments

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = viewModelFactory

    override fun setUpComponents(savedInstanceState: Bundle?) = setUpWebView(savedInstanceState)

    open fun setUpWebView(savedInstanceState: Bundle?) = super.setUpComponents(savedInstanceState)

    override fun loadInitialUrl() = loadPage()

    fun popBackStack() {
        navigator.navigateBack()
    }

    /** Its fields are filled by the activity's component (AppComponent) before it attaches. */
    override fun injectFragment() {
    }
}
