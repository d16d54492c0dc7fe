/*
 * Callable that reports this guidance as hidden; it does nothing when no listener is set.
 */
package ui.guidance

class NotifyGuidanceHidden(val outer: ScanHintView, val guidance: GuidanceHint) : Function0<Unit> {
    override fun invoke() {
        outer.hideHintListener?.onGuidanceHidden(guidance = guidance)
    }
}
