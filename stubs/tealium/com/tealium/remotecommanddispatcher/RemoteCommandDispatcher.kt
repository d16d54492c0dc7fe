// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.remotecommanddispatcher

import com.tealium.remotecommands.RemoteCommand
import java.util.concurrent.ConcurrentHashMap

/** Holds the remote commands registered with one Tealium instance, by command name. */
class RemoteCommandDispatcher {

    private val commands = ConcurrentHashMap<String, RemoteCommand>()

    /** Registers the command; a later command of the same name replaces the earlier one. */
    fun add(remoteCommand: RemoteCommand) {
        commands[remoteCommand.commandName] = remoteCommand
    }
}
