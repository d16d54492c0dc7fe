/*
 * Exposes ViewIds.versionCode through a getter that reads it on every access.
 */
package app.ui.config

import app.resource.ViewIds

class VersionProvider {
    val versionCode: Int
        get() = ViewIds.versionCode
}
