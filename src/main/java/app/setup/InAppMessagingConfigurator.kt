/*
 * Toggles Firebase in-app message suppression on one FirebaseInAppMessaging instance. That
 * instance is fetched on the first enable or disable call, not at construction.
 */
package app.setup

import app.messaging.InAppMessagingSwitch
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

class InAppMessagingConfigurator : InAppMessagingSwitch {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still yield one instance.
     */
    private val instance = lazy { createInAppMessaging() }

    override fun disableInAppMessaging() {
        getInAppMessaging().setMessagesSuppressed(true)
    }

    override fun enableInAppMessaging() {
        getInAppMessaging().setMessagesSuppressed(false)
    }

    private fun getInAppMessaging(): FirebaseInAppMessaging {
        return instance.value
    }

    companion object {

        private fun createInAppMessaging(): FirebaseInAppMessaging {
            return FirebaseInAppMessaging.getInstance()
        }

    }

}
