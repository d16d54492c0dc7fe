package app.shortcut2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDeepLinkBuilder
import app.checkin2.SecondaryAction
import app.dorvoro.LorvaToViewIds
import com.ixlelia.lhgroupapp.AppComponents
import com.ixlelia.lhgroupapp.MainActivity

internal class ShortcutDestinationFactoryImpl(
  private val context: Context
) : ShortcutDestinationFactory {

  /**
   * Changes the intents in place and returns the same array. The navigation library's deep-link
   * extras are stripped before the intents are stored in a shortcut.
   */
  private fun Array<Intent>.removeDeepLinkExtras(): Array<Intent> {
    forEach {
      it.removeExtra("android-support-nav:controller:deepLinkIntent")
      it.removeExtra("android-support-nav:controller:deepLinkArgs")
    }
    return this
  }

  /**
   * If arguments is null or a key is absent, string concatenation inserts the literal text "null"
   * into the URI.
   */
  private fun buildCheckInIntents(arguments: Bundle?) =
      listOf(
          Intent(context, MainActivity::class.java)
              .setAction(Intent.ACTION_VIEW)
              .setData(
                  Uri.parse(
                      "service://shortcutCheckIn?boundId=" + arguments?.getString("boundId") +
                          "&flightId=" + arguments?.getString("flightId")
                  )
              )
              .setPackage(context.packageName)
      )

  /**
   * The n parameter is read with getString("count"), so a count stored under another type yields
   * "null" in the URI.
   */
  private fun buildBoardingPassIntents(arguments: Bundle?) =
      listOf(
          Intent(context, MainActivity::class.java)
              .setAction(Intent.ACTION_VIEW)
              .setData(
                  Uri.parse(
                      "service://shortcutBoardingPass?boundId=" + arguments?.getString("boundId") +
                          "&flightId=" + arguments?.getString("flightId") +
                          "&n=" + arguments?.getString("count")
                  )
              )
              .setPackage(context.packageName)
      )

  /**
   * setPackage limits the two custom intents to this app's own package.
   */
  override fun getDestinations(
      @IdRes destinationId: Int,
      arguments: Bundle?
  ): List<Intent> = when (destinationId) {
    SecondaryAction.checkIn -> buildCheckInIntents(arguments)
    LorvaToViewIds.boardingPass -> buildBoardingPassIntents(arguments)
    else -> NavDeepLinkBuilder(context)
        .setGraph(AppComponents.navGraph)
        .setDestination(destinationId)
        .createTaskStackBuilder()
        .intents
        .removeDeepLinkExtras()
        .toList()
  }
}
