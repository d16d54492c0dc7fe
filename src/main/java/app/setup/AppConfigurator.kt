/*
 * Runs the Firebase start-up steps in a fixed order through configure(), its only public method.
 * It initializes the default Firebase app from the context, tags the user id, sets in-app message
 * suppression and then starts remote config. Each step hands off to an injected collaborator, and
 * two of them pick their branch from featureConfig.
 */
package app.setup

import android.content.Context
import app.config2.FeatureFlags2
import app.messaging.InAppMessagingSwitch
import com.google.firebase.FirebaseApp

class AppConfigurator(
    private val context: Context,
    private val featureConfig: FeatureFlags2,
    private val firebaseInAppMessagingConfigurator: InAppMessagingSwitch,
    private val firebaseUserIdConfigurator: UserIdConfigurator,
    private val firebaseRemoteConfigHandler: RemoteConfigHandler
) {


    /**
     * When the flag is off, messages are suppressed; otherwise suppression is cleared explicitly,
     * so every call leaves a known state whatever the SDK held before.
     */
    private fun configureInAppMessaging() {
        if (isDisabledByConfig()) {
            firebaseInAppMessagingConfigurator.disableInAppMessaging()
        } else {
            firebaseInAppMessagingConfigurator.enableInAppMessaging()
        }
    }

    private fun configureUserId() {
        firebaseUserIdConfigurator.setUserId()
    }

    private fun configureRemoteConfig() {
        if (featureConfig.isFetchOnly()) {
            firebaseRemoteConfigHandler.fetchConfigs()
        } else {
            firebaseRemoteConfigHandler.fetchAndListen()
        }
    }

    private fun isDisabledByConfig(): Boolean {
        return !featureConfig.isConfigEnabled()
    }

    fun configure() {
        FirebaseApp.initializeApp(context)
        configureUserId()
        configureInAppMessaging()
        configureRemoteConfig()
    }

}
