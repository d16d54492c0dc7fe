/*
 * Provides the flight status entry as a shortcut source. Each call to getShortcuts builds a new
 * one-element list. That entry pairs the flight status shortcut id with destinations looked up
 * from the injected factory, a fixed icon and a label backed by a string resource.
 */
package app.banner3

import app.flightstatus.FlightStatusIds
import app.resources3.ResourceIds
import app.shortcut2.ShortcutData
import app.shortcut2.ShortcutDestinationFactory
import app.shortcut2.ShortcutIcons
import app.shortcut2.ShortcutId
import app.shortcut2.ShortcutSource
import app.locale4.UiText

internal class FlightStatusShortcuts(private val shortcutDestinationFactory: ShortcutDestinationFactory) :
        ShortcutSource {

    override fun getShortcuts(): List<ShortcutData> {
        return listOf(
                ShortcutData(
                        ShortcutId.FLIGHT_STATUS.id,
                        shortcutDestinationFactory.getDestinations(FlightStatusIds.shortcut),
                        ShortcutIcons.flightStatus,
                        UiText.StringText(ResourceIds.flightStatusShortcutLabel),
                        3
                )
        )
    }
}
