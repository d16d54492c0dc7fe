package app.notification3

import io.reactivex.rxjava3.core.Single
import notifications2.NotificationContent
import notifications2.NotificationContentMapper
import java.util.Optional

fun fetchContent(
    mapper: NotificationContentMapper,
    notification: Map<String, String>
): Single<Optional<NotificationContent>> = fetchContentOptional(mapper, notification)

/**
 * Every created content is wrapped as present; errors from map pass through for the
 * caller to handle.
 */
private fun fetchContentOptional(
    mapper: NotificationContentMapper,
    notificationData: Map<String, String>
): Single<Optional<NotificationContent>> =
    mapper.map(notificationData).map(OptionalWrapper::wrapOptional)
