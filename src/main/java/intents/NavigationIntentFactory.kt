package intents

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.navigation7.PendingIntentFactory
import com.ixlelia.lhgroupapp.AppComponents

/**
 * Opens a destination of the app's navigation graph from outside the activity (a notification),
 * with the graph's back stack built above it.
 */
class NavigationIntentFactory(private val context: Context) : PendingIntentFactory {

    override fun createPendingIntent(destId: Int, args: Bundle?): PendingIntent =
        NavDeepLinkBuilder(context)
            .setGraph(AppComponents.instance)
            .setDestination(destId)
            .setArguments(args)
            .createPendingIntent()
}
