/*
 * Creates the Tealium instance on first use and, while creating it, registers a remote command
 * that forwards Tealium's session id to the app's session tracker. handle and getTealium read the
 * same lazy value, so whichever runs first creates the instance and later calls reuse it.
 */
package tealium

import app.errors.SessionTracker
import app.tracking5.ActionHandler
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.remotecommanddispatcher.remoteCommands
import com.tealium.remotecommands.RemoteCommand
import logging.Logger

class TealiumSessionIdSync(
    private val tealiumConfig: TealiumConfig,
    private val tealiumAnalyticsConfig: TealiumAnalyticsConfig,
    private val onChangedSessionIdInteractor: SessionTracker
) : ActionHandler {

    /**
     * Syncs tealium's session ID with our own analytics ones.
     */
    private inner class SyncSessionIdCommand : RemoteCommand("syncSessionId", "Syncs the Session ID") {
        override fun onInvoke(response: RemoteCommand.Response?) {
            // Returns without recording when there is no response or no payload; a missing
            // "sessionId" key reaches recordSessionId as optString's default.
            val payloadJson = response?.requestPayload ?: return
            onChangedSessionIdInteractor.recordSessionId(payloadJson.optString("sessionId"))
        }
    }

    private val tealiumLazy: Lazy<Tealium> = lazy { createTealium() }

    private fun createTealium() = Tealium.create(tealiumAnalyticsConfig.getAccount(), tealiumConfig) {
        // When Tealium has created its instance, register the sessionId remote command
        registerSessionIdCommand(this)
    }

    private fun registerSessionIdCommand(tealium: Tealium) {
        // If the instance has no remote commands module, nothing is registered and session ids are
        // never synced.
        tealium.remoteCommands?.let { remoteCommands ->
            Logger.d("Registering Tealium's sessionId RemoteCommand.")
            val command: RemoteCommand = SyncSessionIdCommand()
            remoteCommands.add(command)
        }
    }

    fun getTealium() = tealiumLazy.value

    override fun handle() {
        // Reading the value only forces creation; the instance itself is discarded here.
        tealiumLazy.value
    }

}
