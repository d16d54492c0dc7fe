// Stand-in for the Tealium Kotlin SDK (served only from the vendor's own repository): only the members the app calls.
package com.tealium.core

/** How much the SDK logs, most (DEV) to nothing (SILENT). */
enum class LogLevel(val level: Int) {
    DEV(0),
    QA(1),
    PROD(2),
    SILENT(Int.MAX_VALUE)
}
