/*
 * Builds the fixed shortcut list: the flight-status source's shortcuts come first, then a single
 * booking shortcut. The result is wrapped in a Single that logs the combined count when it emits.
 */
package app.shortcut2

import app.locale4.UiText
import logging.Logger
import app.resource.ViewIds
import app.resources3.ResourceIds
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

internal class StaticShortcutProvider(
    private val shortcutDestinationFactory: ShortcutDestinationFactory,
    private val flightStatusShortcutFactory: ShortcutSource
) {
    /**
     * The list is rebuilt on every call, so the destination factory is queried each time; the
     * booking entry's importance is fixed at 2.
     */
    private fun buildStaticShortcuts(): List<ShortcutData> = listOf(
        ShortcutData(
            id = ShortcutId.BOOKING.id,
            destination = shortcutDestinationFactory.getDestinations(ViewIds.BOOKING_DESTINATION),
            iconRes = ShortcutIcons.booking,
            label = UiText.StringText(ResourceIds.BOOKING_SHORTCUT_LABEL),
            importance = 2
        )
    )

    /**
     * Single.just takes a ready value, so both sources are read eagerly when this method runs,
     * before anyone subscribes. A source that throws fails this call itself rather than signalling
     * through the Single.
     */
    fun getStaticShortcuts(): Single<List<ShortcutData>> =
        Single.just(flightStatusShortcutFactory.getShortcuts() + buildStaticShortcuts())
            .doOnSuccess(object : Consumer<List<ShortcutData>> {
                override fun accept(shortcuts: List<ShortcutData>) {
                    val count = shortcuts.size
                    Logger.log(
                        message = "Static #shortcuts: $count"
                    )
                }
            })
}
