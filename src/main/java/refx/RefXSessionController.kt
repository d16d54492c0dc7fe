/*
 * Obtains RefX session parameters, either parsed from JSON or the parser's defaults, logs them and
 * saves them to RefXSessionStorage. Saving does not notify anyone; notifyComponent must be called
 * separately to invoke onSessionUpdated on the component's host.
 */
package refx

import app.refx.RefXSessionParameters
import app.refx.RefXSessionParametersParser
import app.refx.RefXSessionStorage
import app.ui.base.ComponentHolder
import app.ui.component.PluginHost
import logging.Logger

class RefXSessionController<Component : PluginHost<out RefXSessionCallback>>(
    private val refXSessionParametersMapper: RefXSessionParametersParser,
    private val refXSessionParametersStore: RefXSessionStorage,
) :
    ComponentHolder<Component>() {

    fun notifyComponent() {
        // The Component bound makes the host a RefXSessionCallback, so no cast is needed.
        component.host.onSessionUpdated()
    }

    fun setParametersFromJson(json: String) {
        applySessionParameters(
            sessionParameters = refXSessionParametersMapper.parse(json)
        )
    }

    fun setDefaultParameters() {
        applySessionParameters(
            sessionParameters = refXSessionParametersMapper.defaultParameters()
        )
    }

    private fun applySessionParameters(sessionParameters: RefXSessionParameters) {
        Logger.log("Set RefX session parameters: $sessionParameters")
        refXSessionParametersStore.save(parameters = sessionParameters)
    }

    companion object {
        @JvmField
        val CAPABILITY_FLAGS = ComponentHolder.DEFAULT_SIZE or RefXSessionStorage.STORAGE_FLAG or RefXSessionParametersParser.PARSER_FLAG
    }
}
