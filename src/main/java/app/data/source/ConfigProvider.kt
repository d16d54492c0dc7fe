/*
 * Declares one synchronous getter that returns a Version as the configuration.
 */
package app.data.source

import app.booking3.Version

interface ConfigProvider {
    fun getConfig(): Version
}
