/*
 * Hosts the chatbot inside a web-view subpage. The web-view presenter and the chatbot UI component
 * are linked to this fragment. Back, close and retry actions are routed to the chatbot component
 * or to the navigator. Both lateinit components must be assigned before onInitialize runs, because
 * it attaches this fragment as the presenter's host and registers it as the component's listener.
 * Entry data comes from the navigation arguments.
 */
package com.ixlelia.lhgroupapp.customerService.chatBot

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import chatbot.ChatbotFragmentArgs
import chatbot.ChatbotUiComponent
import chatbot.ChatbotUiComponentHost
import chatbot.ChatbotViewModel
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import app.ui.viewBinding
import app.ui.component.PluginHost
import webview.R
import app.webview.WebViewNavigator
import app.webview.WebViewPresenter

class ChatbotFragment : BaseChatbotFragment(), ChatbotUiComponentHost, WebViewNavigator {
    private val args by navArgs<ChatbotFragmentArgs>()
    override val viewModel by viewModels<ChatbotViewModel>()
    /**
     * Releasing the binding detaches the web view of webViewUiComponent, so that component must
     * be set by then.
     */
    override val binding by viewBinding(FragmentSubpageBinding::bind) { webViewUiComponent.detachWebView() }
    override val layoutResId: Int = R.layout.fragment_subpage
    /**
     * Reading this or webViewUiComponent before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiComponent: ChatbotUiComponent
    lateinit var webViewUiComponent: WebViewPresenter

    override val webViewComponent: ComponentWebViewBinding
        get() = binding.componentWebView

    override val errorOverlay: OverlayInfoLayout
        get() = webViewComponent.componentOverlayError

    override fun onInitialize(savedInstanceState: Bundle?) {
        webViewUiComponent.attachHost(this)
        uiComponent.registerListener(this)
        // The host and listener are attached before the base initialization, so they are ready
        // when it runs.
        super.onInitialize(savedInstanceState)
    }

    override fun onDestroy() {
        // The chatbot component is torn down before the fragment's own destruction.
        uiComponent.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The component's back handler is passed to the base overload, which decides when it is
        // used.
        onBackPressed(uiComponent::onBackButtonClick)
    }

    override fun onCloseClick() {
        // Close leaves the screen through the navigator instead of going back inside the chatbot.
        navigator().navigateBack()
    }

    override fun onRetryClick() {
        uiComponent.onRetryClick()
    }

    /**
     * Missing entry data falls back to ChatbotEntryData.empty().
     */
    override fun getEntryData(): ChatbotEntryData = args?.entryData ?: ChatbotEntryData.empty()

    /**
     * The plugin host is the same presenter as webViewUiComponent.
     */
    override val host: PluginHost<*>
        get() = webViewUiComponent
}
