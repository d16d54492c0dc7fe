package inappmessages

import app.messaging.InAppMessagingSwitch

/**
 * Keeps in-app messages suppressed while at least one source has suspended them; they show again
 * once every source has resumed.
 */
class FirebaseInAppMessagesSuspendConfigurator(
    private val inAppMessagingSwitch: InAppMessagingSwitch,
) {
    private val suspendedBy = mutableSetOf<InAppMessagesSuspendSource>()

    fun suspendFor(source: InAppMessagesSuspendSource) {
        synchronized(suspendedBy) {
            suspendedBy.add(source)
            inAppMessagingSwitch.disableInAppMessaging()
        }
    }

    fun resumeFor(source: InAppMessagesSuspendSource) {
        synchronized(suspendedBy) {
            suspendedBy.remove(source)
            if (suspendedBy.isEmpty()) inAppMessagingSwitch.enableInAppMessaging()
        }
    }
}
