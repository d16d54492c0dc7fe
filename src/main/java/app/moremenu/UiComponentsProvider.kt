/*
 * Each public getter builds one menu item on every call, resolving texts through StringResources.
 * entry() yields a non-expandable item keyed by its Int string resource id. topic() yields an
 * expandable item keyed by the String resource name of its title, with one sub-item per listed id,
 * in the order given. So entry and sub-item keys are Ints, while topic keys are Strings.
 */
package app.moremenu

import app.locale2.StringResources
import app.menu2.MenuSection
import app.resource.DrawableIds
import app.resources3.ResourceIds
import menu2.MenuItem2
import menu2.MenuItemIconModel

/**
 * Builds the more menu's entries. Each entry's key is the string resource id of its text, the key
 * the more menu's routers (app.navigation4: ActionRouter for entries, MainActionRouter for
 * sub-entries) choose its destination by; an expandable entry lists the sub-entries of one topic.
 */
class UiComponentsProvider(
    private val stringProvider: StringResources
) {
    /**
     * Builds the passenger-details entry in the YOUR_TRIP section, keyed menu_passenger_details.
     */
    fun getAccount(): MenuItem2 = entry(ResourceIds.menu_passenger_details, MenuSection.YOUR_TRIP)

    fun getWallet(): MenuItem2 = entry(ResourceIds.menu_passenger_receipts, MenuSection.YOUR_TRIP)

    fun getStatus(): MenuItem2 = entry(ResourceIds.menu_membership, MenuSection.GENERAL)

    /**
     * Builds the topic named moremenu_extra_services with three sub-items: upgrade, all extra
     * services and extra service details.
     */
    fun getBilling(): MenuItem2 = topic(
        "moremenu_extra_services", MenuSection.YOUR_TRIP,
        ResourceIds.menu_upgrade, ResourceIds.menu_all_extra_services, ResourceIds.menu_extra_service_details
    )

    /**
     * Builds the only plain entry placed in the CURRENT section.
     */
    fun getNotifications(): MenuItem2 = entry(ResourceIds.menu_current_flight_info, MenuSection.CURRENT)

    /**
     * Builds the moremenu_plan_trip topic, whose eight sub-items include menu_lounges.
     */
    fun getLanguage(): MenuItem2 = topic(
        "moremenu_plan_trip", MenuSection.YOUR_TRIP,
        ResourceIds.menu_trip_search, ResourceIds.menu_travel_classes, ResourceIds.menu_special_requirements,
        ResourceIds.menu_pets, ResourceIds.menu_lounges, ResourceIds.menu_hotel_and_transfer,
        ResourceIds.menu_travel_briefing, ResourceIds.menu_immigration_regulations
    )

    /**
     * Builds the moremenu_airport topic with four sub-items, from check-in info to special care.
     */
    fun getTheme(): MenuItem2 = topic(
        "moremenu_airport", MenuSection.YOUR_TRIP,
        ResourceIds.menu_check_in_info, ResourceIds.menu_at_airport, ResourceIds.menu_on_board,
        ResourceIds.menu_special_care
    )

    /**
     * Builds the moremenu_privacy topic in GENERAL with three privacy sub-items.
     */
    fun getPrivacy(): MenuItem2 = topic(
        "moremenu_privacy", MenuSection.GENERAL,
        ResourceIds.menu_privacy_options, ResourceIds.menu_california_privacy, ResourceIds.menu_do_not_sell
    )

    fun getHelpCenter(): MenuItem2 = entry(ResourceIds.menu_passenger_help, MenuSection.GENERAL)

    fun getSupport(): MenuItem2 = entry(ResourceIds.menu_contact, MenuSection.GENERAL)

    fun getFeedback(): MenuItem2 = entry(ResourceIds.menu_passenger_form, MenuSection.GENERAL)

    fun getRateApp(): MenuItem2 = topic(
        "moremenu_benefits", MenuSection.GENERAL,
        ResourceIds.menu_benefits_during_travel, ResourceIds.menu_baggage_benefits, ResourceIds.menu_exclusive_services
    )

    fun getShare(): MenuItem2 = entry(ResourceIds.menu_membership_details, MenuSection.GENERAL)

    /**
     * Builds the moremenu_baggage topic, the longest here with nine sub-items.
     */
    fun getUpdates(): MenuItem2 = topic(
        "moremenu_baggage", MenuSection.YOUR_TRIP,
        ResourceIds.menu_baggage_calculator, ResourceIds.menu_carry_on_baggage, ResourceIds.menu_checked_baggage,
        ResourceIds.menu_excess_baggage, ResourceIds.menu_sports_baggage, ResourceIds.menu_electronic_bag_tag,
        ResourceIds.menu_digital_baggage_services, ResourceIds.menu_baggage_problems, ResourceIds.menu_other_baggage
    )

    /**
     * Builds the moremenu_legal topic with four legal sub-items.
     */
    fun getLegal(): MenuItem2 = topic(
        "moremenu_legal", MenuSection.GENERAL,
        ResourceIds.menu_terms_and_conditions, ResourceIds.menu_conditions_of_carriage,
        ResourceIds.menu_passenger_rights, ResourceIds.menu_accessibility_statement
    )

    /**
     * Builds the moremenu_settings topic, whose two sub-items are menu_settings and
     * menu_more_settings.
     */
    fun getAbout(): MenuItem2 = topic(
        "moremenu_settings", MenuSection.GENERAL,
        ResourceIds.menu_settings, ResourceIds.menu_more_settings
    )

    /**
     * Unlike entry(), this builds an item with a leading icon from DrawableIds. Its key is
     * titledMenuItemText, and it is placed in CURRENT.
     */
    fun createTitledItem(): MenuItem2 = MenuItem2.Item.NonExpandableItem(
        text = stringProvider.getFormatted(ResourceIds.titledMenuItemText),
        key = ResourceIds.titledMenuItemText,
        leadingIcon = MenuItemIconModel(icon = DrawableIds.titledMenuItemIcon),
        category = MenuSection.CURRENT
    )

    /**
     * The text is looked up anew on every call, and the key is the same resource id the text comes
     * from.
     */
    private fun entry(textRes: Int, section: MenuSection) = MenuItem2.Item.NonExpandableItem(
        text = stringProvider.getFormatted(textRes),
        key = textRes,
        category = section
    )

    /** The topic's title is a string of this part's resources, looked up by its name (its key). */
    private fun topic(titleName: String, section: MenuSection, vararg subItemRes: Int) = MenuItem2.Item.ExpandableItem(
        text = stringProvider.getStringByNameFormatted(titleName),
        subItems = subItemRes.map { MenuItem2.Item.SubItem(text = stringProvider.getFormatted(it), key = it) },
        key = titleName,
        category = section
    )
}
