/*
 * Callable that removes a toast's overlay view and map entry, then refreshes every remaining
 * guidance overlay with the current viewfinder rect.
 */
package ui.guidance

import ui.overlay.HintOverlay

internal class RemoveToastAction(val outer: ScanHintView, val view: HintOverlay, val toast: ToastHint) : Function0<Unit> {
    override fun invoke() {
        outer.removeView(view)
        ScanHintView.toastOverlays(outer).remove(toast)
        ScanHintView.guidanceOverlays(outer).forEach { guidanceToOverlay ->
            guidanceToOverlay.value.updateViewFinderRect(guidanceToOverlay.key, outer.getViewFinderRect())
        }
    }
}
