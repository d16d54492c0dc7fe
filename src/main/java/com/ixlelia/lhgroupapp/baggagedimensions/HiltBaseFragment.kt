package com.ixlelia.lhgroupapp.baggagedimensions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.navigation7.AppNavigator
import app.webview.WebViewBridge
import app.webview.WebViewNavigator
import app.webview.WebViewViewModel
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding

/**
 * Base of [BaggageDimensionsFragment], in place of its generated Hilt base: inflates the screen's layout, sets up
 * its web view once the view exists and loads the screen's page on a fresh start (a restored one gets its state back).
 */
abstract class HiltBaseFragment : Fragment(), WebViewNavigator {

    lateinit var appNavigator: AppNavigator

    /** The app's view model factory: `by viewModels()` builds the screen's [WebViewViewModel] with it, as the generated base's Hilt factory would. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = viewModelFactory

    abstract val viewModel: WebViewViewModel

    abstract val webViewClientUi: WebViewBridge

    abstract val layoutId: Int

    abstract val webView: ComponentWebViewBinding

    override val navigationState: WebViewViewModel get() = viewModel

    override val webViewConfig: ComponentWebViewBinding get() = webView

    override val activityContext: Context get() = requireContext()

    override val isRtl: Boolean get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    override val savedState: Bundle? get() = arguments

    /** Loads the screen's page. */
    abstract fun loadUrl()

    fun loadUrl(url: String) {
        webViewClientUi.loadRequest(HttpRequest.Get(url))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(savedInstanceState)
    }

    open fun onFragmentCreated(savedInstanceState: Bundle?) {
        webViewClientUi.initialize()
        if (savedInstanceState == null) loadUrl() else webViewClientUi.restoreState(savedInstanceState)
    }

    override fun popBackStack() {
        appNavigator.navigateBack()
    }
}
