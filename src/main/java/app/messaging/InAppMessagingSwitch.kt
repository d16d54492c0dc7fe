package app.messaging

/**
 * Turns the display of in-app messages on and off for the whole app.
 */
interface InAppMessagingSwitch {
    fun disableInAppMessaging()

    fun enableInAppMessaging()
}
