package app.config2

import androidx.annotation.FontRes
import androidx.annotation.StringRes

/**
 * The brand's settings for how some screens look and behave: the airlines the flight status
 * search lists, the passenger type descriptions and counter fonts of the passenger selection, the
 * styling of links in rich text and the channel the notifications prompt checks.
 * CoreFactory.provideServicesConfig hands it out.
 */
interface UiConfig {

    /**
     * Airline code and the string resource of the airline's name, in menu order.
     */
    val airlines: List<Pair<String, Int>>

    /**
     * Descriptions under the passenger types; null hides the line.
     */
    @get:StringRes
    val childrenDescriptionRes: Int?

    @get:StringRes
    val infantDescriptionRes: Int?

    @get:StringRes
    val youngAdultDescriptionRes: Int?

    /**
     * Fonts of a passenger type row while it is selected and while it is not.
     */
    @get:FontRes
    val selectedFontRes: Int

    @get:FontRes
    val unselectedFontRes: Int

    /**
     * Id of the notification channel whose state decides whether the notifications prompt shows.
     */
    val notificationChannelId: String

    fun shouldRemoveLinkUnderline(): Boolean
}
