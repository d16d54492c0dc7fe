package app.flightstatus4

import io.reactivex.rxjava3.core.Single
import notifications2.NotificationContent
import notifications2.NotificationContentMapper

class PushUpdateMapper(
    private val dataMapper: LiveActivityDataMapper
) : NotificationContentMapper {

    /**
     * Mapping a push runs the whole data mapper, including its dismissal lookup, travel status
     * write and logging.
     */
    override fun map(notificationData: Map<String, String>): Single<NotificationContent> {
        return dataMapper.toLiveActivityData(notificationData).map { toDomain(it) }
    }

    /**
     * The content always has an empty title and message, whatever the input data.
     */
    fun toDomain(notificationData: LiveNotificationData): NotificationContent =
        NotificationContent(title = "", message = "")
}
