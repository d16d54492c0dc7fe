/*
 * Callable that pushes the view's current viewfinder rect to each guidance overlay, along with the
 * guidance it belongs to.
 */
package ui.guidance

internal class UpdateViewFinderRects(val outer: ScanHintView) : Function0<Unit> {
    override fun invoke() {
        ScanHintView.guidanceOverlays(outer).forEach { guidanceToOverlay ->
            guidanceToOverlay.value.updateViewFinderRect(guidanceToOverlay.key, outer.getViewFinderRect())
        }
    }
}
