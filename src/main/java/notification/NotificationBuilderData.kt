/*
 * Holds the inputs NotificationFactory turns into one notification; only the channel id and the
 * tap intent are required.
 */
package notification

import android.app.PendingIntent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import java.util.Optional

/**
 * The factory skips null or empty text, a null action and empty Optionals, and contentText also
 * fills the big text style.
 */
data class NotificationData(
    val channelId: String,
    val pendingIntent: PendingIntent,
    val contentTitle: String? = null,
    val contentText: String? = null,
    val groupKey: String? = null,
    val notificationImage: Optional<Bitmap> = Optional.empty(),
    val timeoutAfter: Optional<Long> = Optional.empty(),
    val deletePendingIntent: PendingIntent? = null,
    val action: NotificationCompat.Action? = null,
)
