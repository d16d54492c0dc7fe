/*
 * Receives messages that web content posts through a JavaScript bridge and dismisses the host when
 * the parsed type is a flow end or an upgrade close. attach must run before any message arrives:
 * it stores the host and passes this object to the host's addJavascriptBridge under the name
 * "groupapp". Parse failures, null messages, other types and a host that is not yet set are all
 * ignored.
 */
package app.seldeza

import android.webkit.JavascriptInterface
import com.ixlelia.lhgroupapp.lorvato.seldeza.message.SeldeZaType
import com.ixlelia.lhgroupapp.lorvato.seldeza.message.SeldeZaWebMessageAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import webbridge.JsBridge

class SeldeZaWebMessageUiController(private val seldeZaWebMessageAdapter: SeldeZaWebMessageAdapter) :
    JsBridge {
    private lateinit var host: SeldeZaHost
    private val scope = CoroutineScope(Dispatchers.Main)

    fun attach(uiComponent: SeldeZaHost) {
        host = uiComponent
        uiComponent.addJavascriptBridge(bridge = this, bridgeName = "groupapp")
    }

    @JavascriptInterface
    fun postMessage(message: String?) {
        // JavascriptInterface methods are called off the main thread, so the work moves to the
        // main dispatcher before it touches the host.
        scope.launch {
            try {
                message ?: return@launch
                val type = seldeZaWebMessageAdapter.parseType(message)
                when (type) {
                    is SeldeZaType.RefXFlowEnd -> closeHost()
                    is SeldeZaType.CloseUpgrade -> closeHost()
                    else -> {}
                }
            } catch (e: Exception) {
                //ignore exception
            }
        }
    }

    private fun closeHost() {
        host.dismiss()
    }

    companion object
}
