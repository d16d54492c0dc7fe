package app.notification3

import Oz.s_2
import notifications2.NotificationContent
import notifications2.NotificationContentMapper
import java.util.Optional

fun fetchContent(
    mapper: NotificationContentMapper,
    notification: Map<String, String>
): s_2<Optional<NotificationContent>> = fetchContentOptional(mapper, notification)

/**
 * Every created content is wrapped as present; errors from createContent pass through for the
 * caller to handle.
 */
private fun fetchContentOptional(
    mapper: NotificationContentMapper,
    notificationData: Map<String, String>
): s_2<Optional<NotificationContent>> =
    mapper.createContent(notificationData).map(OptionalWrapper::wrapOptional)
