/*
 * Builds a custom-layout Android Notification for a tracked flight from LiveNotificationData.
 * createNotification creates three PendingIntents, a collapsed RemoteViews whose layout depends on
 * flightStatus, and an expanded RemoteViews, and buildNotification combines them. Helper methods
 * fill view ids that the two layouts share: setTitleText writes the title and the status badge,
 * populateDetails writes the airports, the travel-status line, the times, the colours and the
 * terminal and gate, setStatusText writes the status line of the disrupted layout, and
 * getAccessibilityDescription gives the content description of the root view. Some ids are written
 * twice within one call, so the order of the steps decides which text is finally shown.
 */
package app.flightstatus4

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.booking3.FlightEvent
import app.notification.Action
import app.notification.NotificationDefaults
import app.notification.SecondaryAction
import app.notification.TrackingEvent
import app.notification.live.LiveNotificationIntentCreator
import app.resources3.ResourceIds
import androidx.core.app.NotificationCompat
import liveactivity.NotificationStatus
import liveactivity.TravelStatus
import ui.flight.format.FlightTimeTextFormatter

/**
 * Holds no state of its own beyond its injected collaborators, so one instance can build any
 * number of notifications.
 */
class LiveActivityNotificationBuilder(
    private val context: Context,
    private val flightEventTimeFormatter: FlightTimeTextFormatter,
    private val liveNotificationIntentCreator: LiveNotificationIntentCreator,
    private val liveNotificationA11yMapper: LiveNotificationMapper,
    private val liveNotificationTimeFormatter: FlightDateFormatter
) {

    companion object

    /**
     * The collapsed view is given the expanded intent as its click action, and the expanded view
     * is given the compact intent. Both intents are built from the same bound id and flight id.
     */
    fun createNotification(
        data: LiveNotificationData
    ): Notification {
        // The channel id is read from a string resource, so it must match a channel registered
        // under that same id.
        val notificationChannelId = context.getString(ResourceIds.live_notification_channel_id)
        val expandedIntent = liveNotificationIntentCreator.createExpandedIntent(
            boundId = data.boundId,
            flightId = data.flightId
        )
        val compactIntent = liveNotificationIntentCreator.createCompactIntent(
            boundId = data.boundId,
            flightId = data.flightId
        )
        // The dismiss intent is keyed on the notification id and fires when the user swipes the
        // notification away.
        val dismissedIntent = liveNotificationIntentCreator.createDefaultAlertIntent(data.id)

        val collapsedRemoteView = buildCollapsedViews(data, expandedIntent)
        val expandedRemoteView = buildExpandedViews(data, compactIntent)

        return buildNotification(
            channelId = notificationChannelId,
            content = collapsedRemoteView,
            headsUpContent = expandedRemoteView,
            dismissIntent = dismissedIntent
        )
    }

    private fun buildNotification(
        channelId: String,
        content: RemoteViews,
        headsUpContent: RemoteViews,
        dismissIntent: PendingIntent
    ): Notification {
        // The expanded view serves as both the big content and the heads-up content. Priority 1
        // and visibility 1 match NotificationCompat.PRIORITY_HIGH and VISIBILITY_PUBLIC.
        return NotificationCompat.Builder(context, channelId)
            .setCustomBigContentView(headsUpContent)
            .setCustomContentView(content)
            .setCustomHeadsUpContentView(headsUpContent)
            .setSmallIcon(NotificationDefaults.ic_live_notification)
            .setPriority(1)
            .setVisibility(1)
            .setDeleteIntent(dismissIntent)
            .build()
    }

    private fun buildCollapsedViews(
        data: LiveNotificationData,
        clickIntent: PendingIntent?
    ): RemoteViews {
        // DELAYED, CANCELLED and MISCONNECTION_RISK use the disrupted layout, which has a status
        // line. ON_TIME and UNKNOWN use the plain layout, which never gets status text.
        return when (data.flightStatus) {
            NotificationStatus.DELAYED,
            NotificationStatus.CANCELLED,
            NotificationStatus.MISCONNECTION_RISK -> {
                val collapsedRemoteView = RemoteViews(context.packageName, Action.live_notification_disrupted)
                collapsedRemoteView.apply {
                    // setTitleText and populateDetails both run before setStatusText;
                    // setStatusText writes only status_text, so the order affects nothing else.
                    setTitleText(collapsedRemoteView, data)
                    populateDetails(collapsedRemoteView, data)
                    setStatusText(collapsedRemoteView, data)
                    // getAccessibilityDescription may return null, which is the NoStatus case, and
                    // that value is set as the description as it is.
                    setContentDescription(
                        SecondaryAction.live_notification_disrupted_root,
                        getAccessibilityDescription(data)
                    )
                    setOnClickPendingIntent(SecondaryAction.live_notification_disrupted_root, clickIntent)
                }
            }

            else -> {
                // The plain layout gets the same title, details, description and click handler,
                // but no call to setStatusText.
                val collapsedRemoteView = RemoteViews(context.packageName, Action.live_notification)
                collapsedRemoteView.apply {
                    setTitleText(collapsedRemoteView, data)
                    populateDetails(collapsedRemoteView, data)
                    setContentDescription(
                        SecondaryAction.live_notification_root,
                        getAccessibilityDescription(data)
                    )
                    setOnClickPendingIntent(SecondaryAction.live_notification_root, clickIntent)
                }
            }
        }
    }

    private fun buildExpandedViews(
        data: LiveNotificationData,
        clickIntent: PendingIntent?
    ): RemoteViews {
        // The expanded view gets only the details, the description and the click handler;
        // setTitleText and setStatusText are not called for it.
        val expandedRemoteView = RemoteViews(context.packageName, Action.live_notification_expanded)
        with(expandedRemoteView) {
            populateDetails(expandedRemoteView, data)
            setContentDescription(
                SecondaryAction.live_notification_expanded_root,
                getAccessibilityDescription(data)
            )
            setOnClickPendingIntent(SecondaryAction.live_notification_expanded_root, clickIntent)
        }

        return expandedRemoteView
    }

    /**
     * RemoteViews cannot call View methods directly, so the background is set by naming
     * setBackgroundResource and passing the drawable id as its int argument.
     */
    private fun RemoteViews.setBackgroundResource(viewId: Int, @DrawableRes drawableId: Int) {
        setInt(viewId, "setBackgroundResource", drawableId)
    }

    /**
     * Called only for the disrupted layout. The early returns hide status_text and skip the final
     * setTextViewText.
     */
    private fun setStatusText(
        collapsedRemoteView: RemoteViews,
        data: LiveNotificationData
    ) {
        when (data.flightStatus) {
            NotificationStatus.DELAYED -> {
                // The status line is hidden once the flight is in the air, or when the best and
                // scheduled departure are equal as Joda DateTime objects, which compares both the
                // instant and the chronology. For example, a best departure of 10:45 against a
                // scheduled 10:30 before boarding shows the delayed-by text with the period from
                // formatPeriod.
                val statusText =
                    if (data.travelStatus == TravelStatus.IN_FLIGHT || data.bestDepartureTime == data.scheduledDepartureTime) {
                        collapsedRemoteView.setViewVisibility(
                            SecondaryAction.status_text,
                            View.GONE
                        )
                        return
                    } else {
                        val delayText = liveNotificationTimeFormatter.formatPeriod(data)
                        context.getString(ResourceIds.live_notification_delayed_by, delayText)
                    }
                collapsedRemoteView.setTextViewText(SecondaryAction.status_text, statusText)
            }

            NotificationStatus.MISCONNECTION_RISK -> {
                val statusText =
                    if (data.travelStatus == TravelStatus.IN_FLIGHT || data.bestDepartureTime == data.scheduledDepartureTime) {
                        collapsedRemoteView.setViewVisibility(
                            SecondaryAction.status_text,
                            View.GONE
                        )
                        return
                    } else {
                        // Same rule as DELAYED, but uses the misconnection template and appends
                        // the details hint after one space.
                        val delayText = liveNotificationTimeFormatter.formatPeriod(data)
                        "${
                            context.getString(ResourceIds.live_notification_misconnection_delayed_by, delayText)
                        } ${context.getString(ResourceIds.live_notification_details_hint)}"
                    }
                collapsedRemoteView.setTextViewText(SecondaryAction.status_text, statusText)
            }

            // Cancelled flights show only the details hint, whatever their travel status.
            NotificationStatus.CANCELLED -> {
                collapsedRemoteView.setTextViewText(
                    SecondaryAction.status_text,
                    context.getString(ResourceIds.live_notification_details_hint)
                )
            }

            // These cases cannot occur from buildCollapsedViews, which routes ON_TIME and UNKNOWN
            // to the plain layout; they exist so the when covers every constant.
            NotificationStatus.ON_TIME,
            NotificationStatus.UNKNOWN -> {
            }
        }
    }

    /**
     * Shared by both layouts, so every view id written here must exist in the collapsed, the
     * disrupted and the expanded layout.
     */
    private fun populateDetails(
        collapsedRemoteView: RemoteViews,
        data: LiveNotificationData
    ) {
        collapsedRemoteView.setBoldText(SecondaryAction.departure_airport, data.departureAirport)
        collapsedRemoteView.setBoldText(SecondaryAction.arrival_airport, data.arrivalAirport)

        // Picks the one-line travel status: the boarding time before boarding, a boarding or
        // cancelled text while boarding, and the landing time in flight. UNKNOWN leaves the line
        // untouched.
        when (data.travelStatus) {
            TravelStatus.PRIOR_BOARDING -> {
                val oneLineTravelStatus = context.getString(
                    ResourceIds.live_notification_boarding_at,
                    liveNotificationTimeFormatter.formatDate(data.boardingTime)
                )
                collapsedRemoteView.setBoldText(
                    SecondaryAction.travel_status_text,
                    oneLineTravelStatus
                )
            }

            TravelStatus.BOARDING -> {
                val oneLineTravelStatus = if (data.flightStatus == NotificationStatus.CANCELLED) {
                    context.getString(ResourceIds.live_notification_flight_cancelled)
                } else {
                    context.getString(ResourceIds.live_notification_boarding)
                }
                collapsedRemoteView.setBoldText(
                    SecondaryAction.travel_status_text,
                    oneLineTravelStatus
                )
            }

            TravelStatus.IN_FLIGHT -> {
                val oneLineTravelStatus = context.getString(
                    ResourceIds.live_notification_landing_at,
                    liveNotificationTimeFormatter.formatDate(data.bestArrivalTime)
                )
                collapsedRemoteView.setBoldText(
                    SecondaryAction.travel_status_text,
                    oneLineTravelStatus
                )
            }

            TravelStatus.UNKNOWN -> {
            }
        }

        // Times are skipped for cancelled flights, so departure_time and arrival_time keep
        // whatever the layout holds.
        if (data.flightStatus != NotificationStatus.CANCELLED) {
            // The departure event carries both scheduled and best time, so the formatter can show
            // a change between them.
            val flightEvent = FlightEvent(
                scheduledTime = data.scheduledDepartureTime,
                bestTime = data.bestDepartureTime,
                status = null,
                gate = null,
                terminal = null
            )

            val departureText = flightEventTimeFormatter.formatDepartureTime(flightEvent)
            collapsedRemoteView.setTextViewText(SecondaryAction.departure_time, departureText)

            // The arrival event puts bestArrivalTime in the scheduled slot and has no best time.
            // The departure event goes along with it, presumably so the formatter can relate
            // arrival to departure.
            val flightEventForArrival = FlightEvent(
                scheduledTime = data.bestArrivalTime,
                bestTime = null,
                status = null,
                gate = null,
                terminal = null
            )
            val estimatedTimeOfArrival = flightEventTimeFormatter.formatArrivalTime(
                flightEventForArrival,
                flightEvent
            )
            collapsedRemoteView.setTextViewText(SecondaryAction.arrival_time, estimatedTimeOfArrival)
        }

        // A null or blank terminal or gate becomes "-", so the terminal and gate template always
        // gets two values.
        val terminal = (data.terminal.takeIf { !it.isNullOrBlank() } ?: "-").toString()

        val gate = (data.gate.takeIf { !it.isNullOrBlank() } ?: "-").toString()

        // This second when sets the colours and the terminal and gate line. It runs after the
        // travel-status line above, so the CANCELLED branch overwrites that line.
        when (data.flightStatus) {
            NotificationStatus.ON_TIME -> {
                collapsedRemoteView.setTextColor(
                    SecondaryAction.departure_time,
                    ContextCompat.getColor(context, TrackingEvent.live_notification_on_time)
                )
                collapsedRemoteView.setTextColor(
                    SecondaryAction.arrival_time,
                    ContextCompat.getColor(context, TrackingEvent.live_notification_on_time)
                )
                with(collapsedRemoteView) {
                    // Before the flight, the departure terminal and gate are shown; once in
                    // flight, the arrival terminal and gate take the same slot, with the same "-"
                    // fallback.
                    if (data.travelStatus != TravelStatus.IN_FLIGHT) {
                        setTextViewText(
                            SecondaryAction.terminal_gate_text,
                            context.getString(
                                ResourceIds.live_notification_terminal_gate,
                                terminal,
                                gate
                            )
                        )
                    } else {
                        val arrivalTerminal =
                            (data.arrivalTerminal.takeIf { !it.isNullOrBlank() } ?: "-").toString()
                        val arrivalGate =
                            (data.arrivalGate.takeIf { !it.isNullOrBlank() } ?: "-").toString()
                        collapsedRemoteView.setTextViewText(
                            SecondaryAction.terminal_gate_text,
                            context.getString(
                                ResourceIds.live_notification_arrival_terminal_gate,
                                arrivalTerminal,
                                arrivalGate
                            )
                        )
                    }
                }

            }

            NotificationStatus.DELAYED,
            NotificationStatus.MISCONNECTION_RISK -> {
                collapsedRemoteView.setTextColor(
                    SecondaryAction.departure_time,
                    ContextCompat.getColor(context, TrackingEvent.live_notification_disrupted)
                )
                collapsedRemoteView.setTextColor(
                    SecondaryAction.arrival_time,
                    ContextCompat.getColor(context, TrackingEvent.live_notification_disrupted)
                )
                with(collapsedRemoteView) {
                    // Visibility is set explicitly here, unlike in the ON_TIME branch.
                    setViewVisibility(SecondaryAction.terminal_gate_text, View.VISIBLE)
                    // While in flight with a changed departure time, the terminal and gate slot
                    // shows the delay instead. Otherwise it shows the departure terminal and gate,
                    // even in flight.
                    if (data.travelStatus == TravelStatus.IN_FLIGHT && data.bestDepartureTime != data.scheduledDepartureTime) {
                        setTextViewText(
                            SecondaryAction.terminal_gate_text,
                            context.getString(
                                ResourceIds.live_notification_delayed_by,
                                liveNotificationTimeFormatter.formatPeriod(data)
                            )
                        )
                    } else {
                        setTextViewText(
                            SecondaryAction.terminal_gate_text,
                            context.getString(
                                ResourceIds.live_notification_terminal_gate,
                                terminal,
                                gate
                            )
                        )
                    }
                }
            }

            // Hides the terminal and gate, shows both cancellation views and replaces the
            // travel-status text written above, including the BOARDING branch's own cancelled
            // text.
            NotificationStatus.CANCELLED -> {
                collapsedRemoteView.setViewVisibility(SecondaryAction.terminal_gate_text, View.GONE)
                collapsedRemoteView.setViewVisibility(SecondaryAction.cancelled_marker, View.VISIBLE)
                collapsedRemoteView.setViewVisibility(SecondaryAction.cancelled_info, View.VISIBLE)
                collapsedRemoteView.setBoldText(
                    SecondaryAction.travel_status_text,
                    context.getString(ResourceIds.live_notification_flight_cancelled)
                )
            }

            // UNKNOWN leaves the colours and the terminal and gate line unset.
            NotificationStatus.UNKNOWN -> {}
        }
    }

    private fun RemoteViews.setBoldText(viewId: Int, text: String) {
        // The span covers the whole text, from 0 to its length, so every character is bold.
        val spannableString = SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setTextViewText(viewId, spannableString)
    }

    private fun setTitleText(
        collapsedRemoteView: RemoteViews,
        data: LiveNotificationData
    ) {
        // The leg number is appended in parentheses only when present; for example, "XY123" with
        // leg "2" becomes "XY123 (2)".
        val flightNumber =
            if (data.legNumber.isNullOrBlank()) data.operatingFlightNumber else "${data.operatingFlightNumber} (${data.legNumber})"

        collapsedRemoteView.setTextViewText(
            SecondaryAction.flight_title,
            context.getString(ResourceIds.live_notification_flight_title, flightNumber)
        )

        // The badge text names each status, while all three disrupted statuses share one
        // background drawable. UNKNOWN leaves the badge as it is in the layout.
        when (data.flightStatus) {
            NotificationStatus.ON_TIME -> {
                collapsedRemoteView.setTextViewText(
                    SecondaryAction.flight_status_badge,
                    context.getString(ResourceIds.live_notification_status_on_time)
                )
                collapsedRemoteView.setBackgroundResource(
                    SecondaryAction.flight_status_badge,
                    NotificationDefaults.bg_live_notification_on_time
                )
            }

            NotificationStatus.DELAYED -> {
                collapsedRemoteView.setTextViewText(
                    SecondaryAction.flight_status_badge,
                    context.getString(ResourceIds.live_notification_status_delayed)
                )
                collapsedRemoteView.setBackgroundResource(
                    SecondaryAction.flight_status_badge,
                    NotificationDefaults.bg_live_notification_disrupted
                )
            }

            NotificationStatus.MISCONNECTION_RISK -> {
                collapsedRemoteView.setTextViewText(
                    SecondaryAction.flight_status_badge,
                    context.getString(ResourceIds.live_notification_status_misconnection_risk)
                )
                collapsedRemoteView.setBackgroundResource(
                    SecondaryAction.flight_status_badge,
                    NotificationDefaults.bg_live_notification_disrupted
                )
            }

            NotificationStatus.CANCELLED -> {
                collapsedRemoteView.setTextViewText(
                    SecondaryAction.flight_status_badge,
                    context.getString(ResourceIds.live_notification_status_cancelled)
                )
                collapsedRemoteView.setBackgroundResource(
                    SecondaryAction.flight_status_badge,
                    NotificationDefaults.bg_live_notification_disrupted
                )
            }

            NotificationStatus.UNKNOWN -> {}
        }
    }

    /**
     * Converts the data through liveNotificationA11yMapper into a FlightStatus model. Each subtype
     * chooses its own template and arguments, and the delayed time is passed only to the subtypes
     * that carry it.
     */
    private fun getAccessibilityDescription(
        data: LiveNotificationData
    ): String? {
        val model = liveNotificationA11yMapper.toUiModel(data)
        val template = when (model) {
            is FlightStatus.Ready.PriorBoarding -> context.getString(
                ResourceIds.a11y_live_notification_ready_prior_boarding,
                model.departureAirportTitle,
                model.arrivalAirportTitle,
                model.boardingTime
            )

            is FlightStatus.Ready.BoardingDetails -> context.getString(
                ResourceIds.a11y_live_notification_ready_boarding_details,
                model.departureAirportTitle,
                model.arrivalAirportTitle,
                model.terminal,
                model.gate
            )

            is FlightStatus.Ready.Boarding -> context.getString(
                ResourceIds.a11y_live_notification_ready_boarding,
                model.departureAirportTitle,
                model.arrivalAirportTitle
            )

            is FlightStatus.Ready.InFlight -> context.getString(
                ResourceIds.a11y_live_notification_ready_in_flight,
                model.departureAirportTitle,
                model.arrivalAirportTitle
            )

            is FlightStatus.Active.PriorBoarding -> context.getString(
                ResourceIds.a11y_live_notification_active_prior_boarding,
                model.departureAirportTitle,
                model.arrivalAirportTitle,
                model.delayedTime,
                model.boardingTime
            )

            is FlightStatus.Active.PriorBoardingUnknownDelay -> context.getString(
                ResourceIds.a11y_live_notification_active_prior_boarding_unknown_delay,
                model.departureAirportTitle,
                model.arrivalAirportTitle,
                model.boardingTime
            )

            is FlightStatus.Active.Boarding -> context.getString(
                ResourceIds.a11y_live_notification_active_boarding,
                model.departureAirportTitle,
                model.arrivalAirportTitle,
                model.delayedTime
            )

            is FlightStatus.Active.BoardingUnknownDelay -> context.getString(
                ResourceIds.a11y_live_notification_active_boarding_unknown_delay,
                model.departureAirportTitle,
                model.arrivalAirportTitle
            )

            is FlightStatus.Active.InFlight -> context.getString(
                ResourceIds.a11y_live_notification_active_in_flight,
                model.departureAirportTitle,
                model.arrivalAirportTitle,
                model.delayedTime,
                model.landingTime
            )

            is FlightStatus.Active.InFlightUnknownDelay -> context.getString(
                ResourceIds.a11y_live_notification_active_in_flight_unknown_delay,
                model.departureAirportTitle,
                model.arrivalAirportTitle,
                model.landingTime
            )

            is FlightStatus.Delayed.PriorBoarding -> context.getString(
                ResourceIds.a11y_live_notification_delayed_prior_boarding,
                model.departureAirportTitle,
                model.arrivalAirportTitle,
                model.delayedTime,
                model.boardingTime
            )

            is FlightStatus.Delayed.PriorBoardingUnknownDelay -> context.getString(
                ResourceIds.a11y_live_notification_delayed_prior_boarding_unknown_delay,
                model.departureAirportTitle,
                model.arrivalAirportTitle,
                model.boardingTime
            )

            is FlightStatus.Delayed.Boarding -> context.getString(
                ResourceIds.a11y_live_notification_delayed_boarding,
                model.departureAirportTitle,
                model.arrivalAirportTitle,
                model.delayedTime
            )

            is FlightStatus.Delayed.BoardingUnknownDelay -> context.getString(
                ResourceIds.a11y_live_notification_delayed_boarding_unknown_delay,
                model.departureAirportTitle,
                model.arrivalAirportTitle
            )

            is FlightStatus.Delayed.InFlight -> context.getString(
                ResourceIds.a11y_live_notification_delayed_in_flight,
                model.departureAirportTitle,
                model.arrivalAirportTitle,
                model.delayedTime
            )

            is FlightStatus.Delayed.InFlightUnknownDelay -> context.getString(
                ResourceIds.a11y_live_notification_delayed_in_flight_unknown_delay,
                model.departureAirportTitle,
                model.arrivalAirportTitle
            )

            is FlightStatus.Cancelled -> context.getString(
                ResourceIds.a11y_live_notification_cancelled,
                model.departureAirportTitle,
                model.arrivalAirportTitle
            )

            is FlightStatus.NoStatus -> {
                // NoStatus returns null straight away, so no details hint is appended and the view
                // gets no description text.
                return null
            }
        }
        // Every other model ends with the details hint after one space, the same hint that the
        // status line uses.
        return "$template ${
            context.getString(
                ResourceIds.live_notification_details_hint
            )
        }"
    }
}
