package app.notification

import android.app.Notification

/** This file contains all different types of metadatas for Notification processing. **/

/** Sealed notification metadata type hierarchy. */
sealed interface NotificationMetadata {

    /**
     * Metadata that contains all of the special things for
     * [android.app.NotificationManager.notify]: notification ID, tag and the [android.app.Notification] object itself.
     */
    data class DisplayNotificationMetadata(
        val id: Int, val tag: String, val notification: Notification,
    ) :
        NotificationMetadata

    /*
        This sealed notification metadata type hierarchy holds the notification metadata types for recommendations.
     */
    sealed class RecommendationMetadata : NotificationMetadata {
        /**
         * Holds only the pnr and carries no id, tag or Notification, unlike
         * DisplayNotificationMetadata.
         */
        data class RecommendationServiceUpdateMetadata(val pnr: String) : RecommendationMetadata()
    }
}
