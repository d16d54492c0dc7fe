package app.flightstatus4

import Oz.s_2
import notifications2.NotificationContent
import notifications2.NotificationContentMapper

class PushUpdateMapper(
    private val dataMapper: LiveActivityDataMapper
) : NotificationContentMapper {

    /**
     * Mapping a push runs the whole data mapper, including its dismissal lookup, travel status
     * write and logging.
     */
    override fun map(notificationData: Map<String, String?>): s_2<NotificationContent> {
        return dataMapper.toLiveActivityData(notificationData).t { toDomain(it) }
    }

    /**
     * The content always has an empty title and text, whatever the input data.
     */
    fun toDomain(notificationData: LiveNotificationData): NotificationContent =
        NotificationContent(title = "", text = "")
}
