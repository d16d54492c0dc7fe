package app.notification.intent

import android.app.PendingIntent
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

interface TitledPendingIntentFactory {
    /**
     * This is the only factory that also takes a TitleId.
     */
    fun createPendingIntent(boundId: String, flightId: String, titleId: TitleId, wayOfEntry: FragmentWayOfEntry, notificationId: String?): PendingIntent
}
