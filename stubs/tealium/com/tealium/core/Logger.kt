// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.core

/** The SDK's logging; its level applies to every instance. */
class Logger {
    companion object {
        var logLevel: LogLevel = LogLevel.DEV
    }
}
