/*
 * Copies the notification text into CardNotification and reduces the response variant to its value
 * property.
 */
package app.priratro.mapper

import app.award.upgrade.CardNotification
import com.ixlelia.lhgroupapp.draneFen.data.api.model.OnCardNotificationDraneFenComponentResponse

class OnCardNotificationMapper {
    fun map(response: OnCardNotificationDraneFenComponentResponse): CardNotification {
        return CardNotification(
            information = response.information,
            variant = response.variant.value,
        )
    }
}
