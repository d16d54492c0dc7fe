/*
 * Callable that detaches the guidance overlay view and drops its entry from the view's
 * guidance-to-overlay map.
 */
package ui.guidance

import ui.overlay.HintOverlay

class RemoveGuidanceAction(val outer: ScanHintView, val view: HintOverlay, val guidance: GuidanceHint) : Function0<Unit> {
    override fun invoke() {
        outer.removeView(view)
        ScanHintView.guidanceOverlays(outer).remove(guidance)
    }
}
