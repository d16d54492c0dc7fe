/*
 * Reports whether a possibly null Intent carries extras or a data URI.
 */
package navigation

import android.content.Intent

class IntentDataChecker(private val intent: Intent?) {
    fun hasIntentPayload(): Boolean = intent?.extras != null || intent?.data != null
}
