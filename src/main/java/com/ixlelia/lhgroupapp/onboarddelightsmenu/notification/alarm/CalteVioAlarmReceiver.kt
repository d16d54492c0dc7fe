package com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm

import alarm.BaseAlarmReceiver
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import app.ext.getParcelableCompat
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Optional
import javax.inject.Inject
import logging.ErrorLog
import app.notification.onboard.CalteVioFileBitmapLoader
import app.notification.onboard.CalteVioNotificationBuilder
import app.notification.NotificationPoster
import app.dispatch.DispatcherProvider

/**
 * Receives alarm broadcasts and shows ONBOARD delights menu local notifications.
 */
class CalteVioAlarmReceiver : BaseAlarmReceiver() {

    @Inject lateinit var notificationDisplayer: NotificationPoster
    @Inject lateinit var factory: CalteVioNotificationBuilder
    @Inject lateinit var imageFactory: CalteVioFileBitmapLoader
    @Inject lateinit var coreSchedulers: DispatcherProvider

    private fun Bundle.readFlightDuration() = getLong("obdFlightDuration")
    private fun Bundle.readNotificationId() = getInt("notificationId", 0)
    private fun Bundle.readPendingIntent() = getParcelableCompat("obdPendingIntent", PendingIntent::class.java)
    private fun Bundle.readTeaserPath() = getString("obdFlightTeaserPath")
    private fun Bundle.readFlightText() = getString("obdFlightText")

    companion object {
        /**
         * Finishes the pending result returned by [BroadcastReceiver.goAsync].
         */
        private fun BroadcastReceiver.PendingResult.finishReceiver() = finish()

        /**
         * Called if the OBD menu teaser image cannot be loaded.
         *
         * @param intent the `PendingIntent` to open the app
         * @param notificationDuration the flight duration
         * @param notificationText the primary notification text
         * @param notificationId notification ID
         * @param error cause of image loading failure
         */
        private fun CalteVioAlarmReceiver.onImageError(
            intent: PendingIntent,
            notificationDuration: Long,
            notificationText: String,
            notificationId: Int,
            error: Throwable,
        ) {
            // A failed load is logged and the notification still goes out as text only. A broken
            // or missing teaser file therefore never suppresses it.
            ErrorLog.log(error, "Error when creating OBD notification image")
            showTextNotification(intent, notificationDuration, notificationText, notificationId)
        }

        /**
         * Called when the OBD menu teaser image has been loaded successfully.
         *
         * @param intent the `PendingIntent` to open the app
         * @param notificationDuration the flight duration
         * @param notificationText the primary notification text
         * @param notificationId notification ID
         * @param notificationImage the loaded OBD menu teaser image
         */
        private fun CalteVioAlarmReceiver.onImageLoaded(
            intent: PendingIntent,
            notificationDuration: Long,
            notificationText: String,
            notificationId: Int,
            notificationImage: Optional<Bitmap>,
        ) {
            // A successful load may still deliver an empty Optional. It is passed to the builder
            // unchanged, so the result can be a text-only notification.
            showNotification(
                notificationId = notificationId,
                notification = factory.build(intent, notificationDuration, notificationText, notificationImage),
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first. The notification is built only when both context and intent are
        // non-null, although context itself is not read here.
        super.onReceive(context, intent)
        if (context != null && intent != null) {
            showFromIntent(intent)
        }
    }

    /**
     * Parses the given [Intent] into an OBD menu notification.
     */
    private fun showFromIntent(intent: Intent) {
        // With no extras, no notification is shown.
        intent.extras?.apply {
            val intentToOpenApp = readPendingIntent()
            val notificationText = readFlightText()
            // Both the PendingIntent and the text are required. If either extra is missing, the
            // alarm is dropped without any notification.
            if (intentToOpenApp != null && notificationText != null) {
                // Absent extras fall back to defaults: the id becomes 0 and the flight duration
                // becomes 0L.
                val notificationId = readNotificationId()
                val notificationDuration = readFlightDuration()
                // With no teaser path, the text notification is posted synchronously inside
                // onReceive and goAsync is never called.
                readTeaserPath()?.let {
                    loadImageAndShow(
                        resourcePath = it,
                        pendingIntent = intentToOpenApp,
                        notificationDuration = notificationDuration,
                        notificationText = notificationText,
                        notificationId = notificationId,
                    )
                } ?: showTextNotification(intentToOpenApp, notificationDuration, notificationText, notificationId)
            }
        }
    }

    /**
     * Loads the OBD menu teaser image in the background and shows a local notification (with or without image).
     *
     * @param resourcePath path of the teaser image
     * @param pendingIntent the `PendingIntent` to open the app
     * @param notificationDuration the flight duration
     * @param notificationText the primary notification text
     * @param notificationId notification ID
     */
    private fun loadImageAndShow(
        resourcePath: String,
        pendingIntent: PendingIntent,
        notificationDuration: Long,
        notificationText: String,
        notificationId: Int,
    ) {
        // goAsync keeps the broadcast alive after onReceive returns while the bitmap loads. The
        // returned pending result must be finished exactly once.
        val pendingResult = goAsync()
        // Loading and both callbacks run on the computation scheduler, so the notification is
        // built and posted off the main thread. doFinally finishes the pending result after either
        // callback, releasing the broadcast on success and on error alike.
        imageFactory.loadBitmap(resourcePath)
            .subscribeOn(coreSchedulers.computation)
            .observeOn(coreSchedulers.computation)
            .doFinally { pendingResult.finishReceiver() }
            .subscribeBy(
                onError = { onImageError(pendingIntent, notificationDuration, notificationText, notificationId, it) },
                onSuccess = { onImageLoaded(pendingIntent, notificationDuration, notificationText, notificationId, it) },
            )
    }

    /**
     * Shows a local notification without image.
     *
     * @param intent the `PendingIntent` to open the app
     * @param notificationDuration the flight duration
     * @param notificationText the primary notification text
     * @param notificationId notification ID
     */
    private fun showTextNotification(
        intent: PendingIntent,
        notificationDuration: Long,
        notificationText: String,
        notificationId: Int,
    ) {
        showNotification(
            notificationId = notificationId,
            notification = factory.build(intent, notificationDuration, notificationText, Optional.empty()),
        )
    }

    /**
     * Displays the given OBD menu notification.
     *
     * @param notificationId notification ID
     * @param notification built notification, with or without image
     */
    private fun showNotification(
        notificationId: Int,
        notification: Notification,
    ) {
        notificationDisplayer.notify(notificationId, notification)
    }
}
