package tracking

import app.config2.UiConfig
import app.resources3.ResourceIds
import app.resources4.ViewIds

/**
 * The group brand's [UiConfig]: the group airlines that have a name resource, no extra passenger
 * type descriptions, the heading font for a selected passenger type and the body font otherwise,
 * underlined links, and the default push channel ("fcm_default_channel", the one NotificationFactory
 * posts to).
 */
class ServicesTrackingManager : UiConfig {

    override val airlines: List<Pair<String, Int>> = listOf(
        "LH" to ResourceIds.airlineTitleLh,
        "LX" to ResourceIds.airlineTitleLx,
        "OS" to ResourceIds.airlineTitleOs,
        "EN" to ResourceIds.airlineTitleEn,
    )

    override val childrenDescriptionRes: Int? = null

    override val infantDescriptionRes: Int? = null

    override val youngAdultDescriptionRes: Int? = null

    override val selectedFontRes: Int = ViewIds.headingFont

    override val unselectedFontRes: Int = ViewIds.bodyFont

    override val notificationChannelId: String = "fcm_default_channel"

    override fun shouldRemoveLinkUnderline(): Boolean = false
}
