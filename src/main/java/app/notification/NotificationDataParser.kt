/*
 * Reads the "type" and "serviceLink" strings from a notification bundle and pairs them as a
 * NotificationServiceLink.
 */
package app.notification

import android.os.Bundle
import notifications2.NotificationType

class NotificationDataParser {

    fun parseArguments(bundle: Bundle?): NotificationServiceLink {
        // With a null bundle, both values are null, and NotificationType.fromString receives null.
        val type = bundle?.getString("type")
        val serviceLink = bundle?.getString("serviceLink")
        val notificationType = NotificationType.fromString(type)
        return NotificationServiceLink(notificationType, serviceLink)
    }
}
