package com.ixlelia.lhgroupapp.customerService.chatBot

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import app.base.BaseActivity
import app.navigation7.AppNavigator
import app.ui.component.PluginHost
import app.webview.WebViewNavigator
import app.webview.WebViewViewModel
import chatbot.ChatbotViewModel
import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import ui.fragment.BaseFragment

/**
 * Base of [ChatbotFragment] (dest_chatbot): a web view screen whose navigation state is the chatbot's view model. It
 * sets the screen up once its view exists, hands the system's back presses to [onBackPressed] and destroys the web
 * view component ([host]) with the screen.
 */
abstract class BaseChatbotFragment : BaseFragment(), WebViewNavigator {

    abstract val viewModel: ChatbotViewModel

    abstract val binding: FragmentSubpageBinding

    abstract val webViewComponent: ComponentWebViewBinding

    abstract val host: PluginHost<*>

    override val navigationState: WebViewViewModel get() = viewModel

    override val webViewConfig: ComponentWebViewBinding get() = webViewComponent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
        onInitialize(savedInstanceState)
    }

    open fun onInitialize(savedInstanceState: Bundle?) {}

    abstract fun onBackPressed()

    protected fun onBackPressed(backHandler: () -> Unit) = backHandler()

    fun navigator(): AppNavigator = (requireActivity() as BaseActivity).navigator()

    override fun popBackStack() = navigator().navigateBack()

    override fun onDestroy() {
        host.onDestroy()
        super.onDestroy()
    }
}
