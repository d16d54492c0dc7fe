/*
 * Maps each environment name to the Tealium log level it uses, for example STAGE to QA.
 */
package tealium

import com.tealium.core.LogLevel

enum class TealiumEnvironment(private val option: LogLevel) {
    PROD(LogLevel.PROD),
    STAGE(LogLevel.QA),
    DEBUG(LogLevel.DEV),
    SILENT(LogLevel.SILENT);

    fun getOption() = option
}
