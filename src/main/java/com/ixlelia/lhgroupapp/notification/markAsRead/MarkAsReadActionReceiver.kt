/*
 * Handles a mark-as-read broadcast by removing the shown notification and marking the message
 * read. The cancel runs at once on the receiver's thread. Marking runs in a coroutine on the
 * default dispatcher in the injected scope, so onReceive returns without waiting for it.
 */
package com.ixlelia.lhgroupapp.notification.markAsRead

import android.content.Context
import android.content.Intent
import dispatchers.CoroutineDispatchers
import messagecenter.MessageCenterMarkMessageAsReadInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.notification.LazyNotificationManager
import app.notification.markread.MarkAsReadReceiverBase

class MarkAsReadActionReceiver : MarkAsReadReceiverBase() {
    @Inject
    lateinit var messageCenterMarkMessageAsReadInteractor: MessageCenterMarkMessageAsReadInteractor

    @Inject
    lateinit var notificationCleaner: LazyNotificationManager

    @Inject
    lateinit var coroutineScope: CoroutineScope

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        super.onReceive(context, intent)
        if (context != null && intent != null) {
            handleIntent(intent)
        }
    }

    private fun handleIntent(intent: Intent) {
        val extras = intent.extras ?: return
        val notificationId = extras.getString("notificationId") ?: return
        val type = extras.getString("type", "")
        // The id passed is the String hashCode of notificationId and the tag is the type extra, or
        // empty when absent; intents without extras or notificationId were dropped above.
        notificationCleaner.cancelWithTag(type, notificationId.hashCode())
        coroutineScope.launch(CoroutineDispatchers.default) {
            messageCenterMarkMessageAsReadInteractor.markAsRead(notificationId)
        }
    }
}
