package notification.repository

import com.ixlelia.lhgroupapp.notification.data.api.model.SubscriptionLiveActivityRequest
import java.security.MessageDigest

/**
 * A checksum of everything a live activity subscription sends, so an unchanged request can be
 * recognised and not sent again.
 */
class SubscriptionLiveActivityRequestChecksum {
    fun calculate(request: SubscriptionLiveActivityRequest): String =
        MessageDigest.getInstance("SHA-256")
            .digest(request.toString().toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
