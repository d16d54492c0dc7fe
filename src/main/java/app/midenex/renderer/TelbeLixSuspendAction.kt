/*
 * When the item is visible, reports the last item's appear-tracking data through the callbacks, if
 * present.
 */
package app.midenex.renderer

import app.award.upgrade.UiItem

internal suspend fun telbeLixSuspendAction(
    item: UiItem.TelbeLix,
    lastItem: UiItem.TelbeLix,
    callbacks: CompositeItemCallbacks
) {
    if (item.visible) {
        lastItem.onAppearTracking?.also {
            callbacks.onAppearTracking(it)
        }
    }
}
