/*
 * Turns one parsed flight notification into an Android Notification. NotificationMapper supplies
 * the text. ItineraryPendingIntentFactory builds the tap intent, using a FragmentWayOfEntry chosen
 * by notification type. MarkAsReadActionFactory optionally adds a mark-as-read action. The
 * app-level NotificationFactory, which has the same simple name, assembles the result with its
 * defaults. RemoteNotificationHandler calls buildNotification once for each parsed push payload.
 */
package notification.push

import android.app.Notification
import android.app.PendingIntent
import app.notification2.FlightNotificationData
import app.notification.intent.ItineraryPendingIntentFactory
import app.notification.markread.MarkAsReadActionFactory
import app.notification4.NotificationMapper
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import notifications2.NotificationType

/**
 * The dependency is written as app.notification.NotificationFactory in full because this class has
 * the same simple name. Without the package, the type would refer to this class itself.
 */
class NotificationFactory( private val lorvaToPendingIntentFactory: ItineraryPendingIntentFactory, private val defaultChannelNotificationFactory: app.notification.NotificationFactory, private val messageCreator: NotificationMapper, private val markAsReadActionCreator: MarkAsReadActionFactory) {
    /**
     * Maps each handled notification type to the way of entry sent with the tap intent. Several
     * baggage types share NOTIFICATION_BAGGAGE_DELIVERY: the bus and train variants, their
     * special-airport forms, and FLIGHT_BAGGAGE_DELIVERY. FLIGHT_BAGGAGE_DELIVERY2 has its own
     * entry. A new NotificationType left out of this map opens with the generic FRAGMENT entry,
     * not a type-specific one. The map is filled once per instance and is only read afterwards.
     */
    private val wayOfEntryByType: HashMap<NotificationType, FragmentWayOfEntry> = hashMapOf( NotificationType.DELAY_REMOVED to FragmentWayOfEntry.NOTIFICATION_DELAY_REMOVED, NotificationType.FLIGHT_NEXT_INFO to FragmentWayOfEntry.NOTIFICATION_FLIGHT_NEXT_INFO, NotificationType.BAGGAGE_CLAIM to FragmentWayOfEntry.NOTIFICATION_BAGGAGE_CLAIM,
        NotificationType.BAGGAGE_DELIVERY_BUS to FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY, NotificationType.BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT to FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY, NotificationType.BAGGAGE_DELIVERY_TRAIN to FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY,
        NotificationType.BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT to FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY, NotificationType.FLIGHT_BAGGAGE_DELIVERY to FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY, NotificationType.FLIGHT_BAGGAGE_DELIVERY2 to FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY2,
        NotificationType.FLIGHT_REINSTATEMENT to FragmentWayOfEntry.NOTIFICATION_FLIGHT_REINSTATEMENT, NotificationType.CONNECTION_INFO_AT_RISK to FragmentWayOfEntry.NOTIFICATION_CONNECTION_AT_RISK, NotificationType.CONNECTION_INFO_ACHIEVABLE to FragmentWayOfEntry.NOTIFICATION_CONNECTION_ACHIEVABLE,
        NotificationType.CONNECTION_INFO_UNACHIEVABLE to FragmentWayOfEntry.NOTIFICATION_CONNECTION_UNACHIEVABLE, NotificationType.PAX_WAIT_LISTED to FragmentWayOfEntry.NOTIFICATION_PAX_WAIT_LISTED, NotificationType.MBP_INFO to FragmentWayOfEntry.NOTIFICATION_MBP_INFO,
        NotificationType.MBP_INFO_STDBY to FragmentWayOfEntry.NOTIFICATION_MBP_INFO_STDBY, NotificationType.WEB_CKI_INVITE to FragmentWayOfEntry.NOTIFICATION_WEB_CKI_INVITE, NotificationType.OFFER_NOURL to FragmentWayOfEntry.NOTIFICATION_OFFER_NO_URL,
        NotificationType.DEPARTURE_GATE_CHANGED to FragmentWayOfEntry.NOTIFICATION_DEPARTURE_GATE_CHANGED, NotificationType.DELAY_AFTER_CKI_CLOSE to FragmentWayOfEntry.NOTIFICATION_DELAY_AFTER_CKI_CLOSE, NotificationType.DELAY_AFTER_CKI_CLOSE_UPDATE to FragmentWayOfEntry.NOTIFICATION_DELAY_AFTER_CKI_CLOSE_UPDATE,
        NotificationType.DELAY_BEFORE_CKI_CLOSE to FragmentWayOfEntry.NOTIFICATION_DELAY_BEFORE_CKI_CLOSE, NotificationType.DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED to FragmentWayOfEntry.NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED,
        NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE to FragmentWayOfEntry.NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_UPDATE, NotificationType.DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED to FragmentWayOfEntry.NOTIFICATION_DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED,
        NotificationType.BUS_SERVICE_DELAY_AFTER_CKI to FragmentWayOfEntry.NOTIFICATION_BUS_SERVICE_DELAY_AFTER_CKI, NotificationType.BUS_SERVICE_DELAY_DURING_CKI to FragmentWayOfEntry.NOTIFICATION_BUS_SERVICE_DELAY_DURING_CKI,
        NotificationType.BUS_SERVICE_DELAY_UPDATE_AFTER_CKI to FragmentWayOfEntry.NOTIFICATION_BUS_SERVICE_DELAY_UPDATE_AFTER_CKI, NotificationType.BUS_SERVICE_DELAY_UPDATE_DURING_CKI to FragmentWayOfEntry.NOTIFICATION_BUS_SERVICE_DELAY_UPDATE_DURING_CKI,
        NotificationType.TRAIN_SERVICE_DELAY_AFTER_CKI to FragmentWayOfEntry.NOTIFICATION_TRAIN_SERVICE_DELAY_AFTER_CKI, NotificationType.TRAIN_SERVICE_DELAY_DURING_CKI to FragmentWayOfEntry.NOTIFICATION_TRAIN_SERVICE_DELAY_DURING_CKI,
        NotificationType.TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI to FragmentWayOfEntry.NOTIFICATION_TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI, NotificationType.TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI to FragmentWayOfEntry.NOTIFICATION_TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI,
        NotificationType.CANCELLATION to FragmentWayOfEntry.NOTIFICATION_CANCELLATION, NotificationType.FLIGHT_CANCELLATION to FragmentWayOfEntry.NOTIFICATION_FLIGHT_CANCELLATION, NotificationType.TRAIN_SERVICE_CANCELLATION to FragmentWayOfEntry.NOTIFICATION_TRAIN_SERVICE_CANCELLATION,
        NotificationType.BUS_SERVICE_CANCELLATION to FragmentWayOfEntry.NOTIFICATION_BUS_SERVICE_CANCELLATION, NotificationType.BAGGAGE_DELIVERY_STARTED to FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY_STARTED,
        NotificationType.BAGGAGE_DELIVERY_STARTED_INTERMODAL to FragmentWayOfEntry.NOTIFICATION_BAGGAGE_DELIVERY_STARTED_INTERMODAL )

    /**
     * Title and text come from the mapper. The flight's id does two jobs: it names the flight for
     * the tap intent and is the notification's group key.
     */
    fun buildNotification(data: FlightNotificationData): Notification {
        // The mapped content is used only in the final build call. Its title and message pass
        // through unchanged.
        val content = messageCreator.toNotification(data)
        // Two notifications of different types about the same flight share this key.
        val groupKey = data.flight.id
        // A type missing from wayOfEntryByType falls back to FragmentWayOfEntry.FRAGMENT instead
        // of failing. The intent also receives boundId, flightId and notificationId, so a tap can
        // identify both the itinerary and the notification.
        val intent: PendingIntent = lorvaToPendingIntentFactory.createPendingIntent(boundId = data.boundId, flightId = data.flight.id, wayOfEntry = wayOfEntryByType[data.notificationType] ?: FragmentWayOfEntry.FRAGMENT, notificationId = data.notificationId)
        // The action is built only when isShowMarkAsRead is true. It receives the enum constant's
        // name, for example "MBP_INFO", not a display label. When the flag is false, null is
        // passed on as action.
        val markAsRead = if (data.isShowMarkAsRead) markAsReadActionCreator.createMarkAsReadAction(data.notificationId, data.notificationType.name) else null
        // Channel and other defaults are decided inside buildNotificationWithDefaults. This method
        // supplies only the content, grouping, intent and optional action.
        return defaultChannelNotificationFactory.buildNotificationWithDefaults(title = content.title, message = content.message, groupKey = groupKey, pendingIntent = intent, action = markAsRead)
    }
}
