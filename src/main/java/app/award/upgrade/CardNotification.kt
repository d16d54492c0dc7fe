/*
 * A UI item showing information text in one of four variants, which can also be given by its enum
 * name.
 */
package app.award.upgrade

import androidx.annotation.Keep

@Keep
data class CardNotification(
    val information: String,
    val variant: NotificationVariant,
) : UiItem() {
    // Builds the notification from the variant's enum name.
    constructor(
        information: String,
        variant: String,
    ) : this(information, NotificationVariant.valueOf(variant))

    /**
     * An unknown variant name given to the string constructor throws IllegalArgumentException.
     */
    @Keep
    enum class NotificationVariant {
        SUCCESS,
        ERROR,
        WARNING,
        INFO,
    }
}
