/*
 * Enumerates topic groups, each pairing a tag key prefix with a title string resource.
 */
package app.customerService

import androidx.annotation.StringRes
import app.resources3.ResourceIds

enum class TopicGroup(val key: String, @StringRes val titleRes: Int) {
    IRREG("irreg", ResourceIds.irregTitle)
}
