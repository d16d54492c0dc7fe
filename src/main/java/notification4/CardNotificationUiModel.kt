/*
 * Pairs the message text with the variant that picks the card's style.
 */
package notification4

data class CardNotificationUiModel(
    val information: String,
    val variant: NotificationVariant
)
