package app.notification3

import notifications2.NotificationContent
import java.util.Optional

/**
 * Wraps mapped content in an Optional that is always present, never empty.
 */
object OptionalWrapper {
    fun wrapOptional(content: NotificationContent): Optional<NotificationContent> =
        Optional.of(content)
}
