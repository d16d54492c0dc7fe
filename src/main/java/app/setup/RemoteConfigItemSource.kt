/*
 * Answers FeatureFilter queries from remote config, using each item's key for both the boolean
 * flag and the description string.
 */
package app.setup

import app.config2.FeatureFilter
import app.config2.FeatureItem

class RemoteConfigItemSource(private val firebase: RemoteConfigHandler) : FeatureFilter() {

    override fun isEnabled(item: FeatureItem): Boolean {
        return firebase.getBoolean(item.key)
    }

    override fun getDescription(item: FeatureItem): String {
        return firebase.getString(item.key)
    }
}
