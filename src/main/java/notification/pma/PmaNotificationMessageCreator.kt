/*
 * Turns ancillary-offer push data into a notification title and body. There are two entry points
 * that feed the same builders: map works on the raw key/value payload and wraps the result in a
 * Single, while buildMessage takes parsed FlightNotificationData and uses the flight's destination
 * title. Title and body are chosen separately. If currency or price is missing or empty,
 * destination-only strings are used; otherwise price-aware ones are used, and for many types these
 * fall back to the destination-only text. Each string resource is resolved, its positional
 * placeholders are flattened, and it is then formatted with the arguments in call order.
 */
package notification.pma

import app.config2.GeneralConfig
import app.locale2.StringResources
import app.notification2.FlightNotificationData
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import notifications2.NotificationContent
import notifications2.NotificationContentMapper
import notifications2.NotificationType
import notifications2.NotificationType.*
import io.reactivex.rxjava3.core.Single

/**
 * Implements NotificationContentMapper for the payload path. generalConfig.description selects
 * between resource variants for the on-board delights type.
 */
class PmaNotificationMessageCreator(
    private val stringProvider: StringResources,
    private val pmaJsonMapper: PmaNotificationTypeMapper,
    private val generalConfig: GeneralConfig
) : NotificationContentMapper {

    private companion object {
        /**
         * Matches positional format specifiers such as %2$s, and each match is replaced by
         * STRING_PATTERN, so arguments fill the placeholders left to right. Example: "%2$s in
         * %1$s" becomes "%s in %s", and with the arguments ("A", "B") it yields "A in B".
         */
        private const val REGULAR_EXPRESSION_PATTERN = "%\\d+\\\$s"
        private const val STRING_PATTERN = "%s"
    }

    /**
     * Reads currency, price and destination from the payload keys. A missing or empty destination
     * ends the Single with NoDestination before the type is parsed. An UnsupportedType thrown
     * while building the text is raised by this call itself rather than delivered through the
     * returned Single, because the text is built before Single.just runs.
     */
    override fun map(notificationData: Map<String, String>): Single<NotificationContent> {
        val currency = notificationData["currency"]
        val price = notificationData["price"]
        val destination = notificationData["destination"]

        if (destination.isNullOrEmpty()) return Single.error(NotificationError.NoDestination())

        // The raw "type" value, which may be null, is handed to the mapper, and the type it
        // returns decides the branch taken in every builder below.
        val pmaNotificationType = pmaJsonMapper.parseType(notificationData["type"])

        // Title and body get the same arguments but are chosen from different tables, so one type
        // can get a priced title together with a destination-only body.
        val title = buildMessageText(pmaNotificationType, destination, currency, price)
        val message = buildText(pmaNotificationType, destination, currency, price)

        return Single.just(NotificationContent(title, message))
    }

    /**
     * Builds the notification title and message for the given notification data.
     */
    fun buildMessage(notificationData: FlightNotificationData): NotificationContent = buildContent(
        notificationData.notificationType, notificationData.flight.destination.displayTitle, notificationData.notificationData["currency"], notificationData.notificationData["price"]
    )

    /**
     * Makes the same two calls as map, without the Single wrapper; buildMessage uses it.
     */
    private fun buildContent(
        pmaNotificationType: NotificationType, destination: String, currency: String?, price: String?
    ): NotificationContent {
        val title = buildMessageText(pmaNotificationType, destination, currency, price)
        val message = buildText(pmaNotificationType, destination, currency, price)
        return NotificationContent(title, message)
    }

    /**
     * Body selector: both currency and price must be non-empty to reach buildPriceText. For
     * example, price "49" with currency "" still yields the destination-only body.
     */
    private fun buildText(
        pmaNotificationType: NotificationType, destination: String, currency: String?, price: String?
    ): String = if (currency.isNullOrEmpty() || price.isNullOrEmpty()) {
        buildDestinationText(pmaNotificationType, destination)
    } else {
        buildPriceText(pmaNotificationType, destination, currency, price)
    }

    /**
     * Returns the body text without a price. Only some resources receive destination, and for the
     * others the argument is dropped. Any type outside the listed ones throws UnsupportedType.
     */
    private fun buildDestinationText(pmaNotificationType: NotificationType, destination: String): String = when (pmaNotificationType) {

        PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS -> formatResource(ResourceIds.pma_extra_legroom_seat_message, destination)
        PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS -> formatResource(ResourceIds.pma_preferred_zone_seat_message, destination)
        PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE -> formatResource(ResourceIds.pma_cash_upgrade_message, destination)
        PERFECT_MOMENT_ANCILLARY_FIRST_BAG -> formatResource(ResourceIds.pma_first_bag_message)
        PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION -> formatResource(ResourceIds.pma_advance_seat_reservation_message, destination)
        PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP -> formatResource(ResourceIds.pma_lounge_pass_message)
        PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS -> formatResource(ResourceIds.pma_business_class_extra_space_seat_message)
        PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS -> formatResource(ResourceIds.pma_economy_legroom_seat_message)
        PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR -> formatResource(ResourceIds.pma_luggage_transportation_message)
        // The body variant depends on generalConfig.description; any value that is not listed uses
        // the default resource.
        PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO -> when (generalConfig.description) {
            "sn" -> formatResource(ResourceIds.pma_on_board_delights_message_sn)
            "lx" -> formatResource(ResourceIds.pma_on_board_delights_message_lx)
            "os" -> formatResource(ResourceIds.pma_on_board_delights_message_os)
            "lh" -> formatResource(ResourceIds.pma_on_board_delights_message_lh)
            else -> formatResource(ResourceIds.pma_on_board_delights_message)
        }
        PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT -> formatResource(ResourceIds.pma_lannetix_teaser_message)
        PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS -> formatResource(ResourceIds.pma_compensaid_message)
        else -> throw NotificationError.UnsupportedType()
    }

    /**
     * Among priced bodies, only the business-class extra space seat type has its own resource,
     * formatted with currency then price. Every other listed type returns exactly what
     * buildDestinationText would.
     */
    fun buildPriceText(
        pmaNotificationType: NotificationType, destination: String, currency: String, price: String
    ): String = when (pmaNotificationType) {
        PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS -> buildDestinationText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS -> buildDestinationText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE -> buildDestinationText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_FIRST_BAG -> buildDestinationText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION -> buildDestinationText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP -> buildDestinationText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS -> formatResource(ResourceIds.pma_business_class_extra_space_seat_price_message, currency, price)
        PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS -> buildDestinationText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR -> buildDestinationText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO -> buildDestinationText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT -> buildDestinationText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS -> buildDestinationText(pmaNotificationType, destination)
        else -> throw NotificationError.UnsupportedType()
    }

    /**
     * Passes the arguments on as the vararg array. The order given here is the order in which the
     * placeholders are filled, because formatString drops positional indexes.
     */
    private fun formatResource(stringResId: Int, vararg params: String) = formatString(stringResId, params)

    /**
     * Title selector with the same null-or-empty rule as buildText: a priced title needs both
     * currency and price to be present.
     */
    fun buildMessageText(
        pmaNotificationType: NotificationType, destination: String, currency: String?, price: String?
    ): String = if (currency.isNullOrEmpty() || price.isNullOrEmpty()) {
        buildDestinationOnlyText(pmaNotificationType, destination)
    } else {
        buildPriceOnlyText(pmaNotificationType, destination, currency, price)
    }

    /**
     * Returns the title without a price. The extra legroom, lounge pass, business-class, luggage,
     * on-board delights, Lannetix and Compensaid titles take no arguments, so destination is not
     * used for them.
     */
    private fun buildDestinationOnlyText(pmaNotificationType: NotificationType, destination: String) = when (pmaNotificationType) {
        PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS -> formatResource(ResourceIds.pma_extra_legroom_seat_title)
        PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS -> formatResource(ResourceIds.pma_preferred_zone_seat_title, destination)
        PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE -> formatResource(ResourceIds.pma_cash_upgrade_title, destination)
        PERFECT_MOMENT_ANCILLARY_FIRST_BAG -> formatResource(ResourceIds.pma_first_bag_title, destination)
        PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION -> formatResource(ResourceIds.pma_advance_seat_reservation_title, destination)
        PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP -> formatResource(ResourceIds.pma_lounge_pass_title)
        PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS -> formatResource(ResourceIds.pma_business_class_extra_space_seat_title)
        PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS -> formatResource(ResourceIds.pma_economy_legroom_seat_title, destination)
        PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR -> formatResource(ResourceIds.pma_luggage_transportation_title)
        // Only the "sn" description selects a separate title. Unlike the body, every other value
        // uses the default title.
        PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO -> formatResource(if (generalConfig.description == "sn") ResourceIds.pma_on_board_delights_title_sn else ResourceIds.pma_on_board_delights_title)
        PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT -> formatResource(ResourceIds.pma_lannetix_teaser_title)
        PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS -> formatResource(ResourceIds.pma_compensaid_title)
        else -> throw NotificationError.UnsupportedType()
    }

    /**
     * Argument order is destination, currency, price; the lounge pass and Lannetix teaser titles
     * omit destination. Types sent to buildDestinationOnlyText ignore the price, and any type
     * without a branch throws UnsupportedType.
     */
    private fun buildPriceOnlyText(
        pmaNotificationType: NotificationType, destination: String, currency: String, price: String
    ): String = when (pmaNotificationType) {
        PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS -> formatResource(ResourceIds.pma_extra_legroom_seat_price_title, destination, currency, price)
        PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS -> formatResource(ResourceIds.pma_preferred_zone_seat_price_title, destination, currency, price)
        PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE -> formatResource(ResourceIds.pma_cash_upgrade_price_title, destination, currency, price)
        PERFECT_MOMENT_ANCILLARY_FIRST_BAG -> buildDestinationOnlyText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION -> formatResource(ResourceIds.pma_advance_seat_reservation_price_title, destination, currency, price)
        PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP -> formatResource(ResourceIds.pma_lounge_pass_price_title, currency, price)
        PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS -> buildDestinationOnlyText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS -> formatResource(ResourceIds.pma_economy_legroom_seat_price_title, destination, currency, price)
        PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR -> buildDestinationOnlyText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO -> buildDestinationOnlyText(pmaNotificationType, destination)
        PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT -> formatResource(ResourceIds.pma_lannetix_teaser_price_title, currency, price)
        PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS -> buildDestinationOnlyText(pmaNotificationType, destination)
        else -> throw NotificationError.UnsupportedType()
    }

    /**
     * Resolves the raw resource string, rewrites its positional specifiers, and then formats it
     * with String.format. String.format ignores extra arguments, but it throws
     * MissingFormatArgumentException when there are fewer arguments than placeholders.
     */
    fun formatString(stringResId: Int, params: Array<out String>): String {
        // Positional placeholders are turned into plain ones so the arguments are applied in order
        val pattern = stringProvider.resolve(stringResId).replace(REGULAR_EXPRESSION_PATTERN.toRegex(), STRING_PATTERN)
        return String.format(pattern, *params)
    }
}
