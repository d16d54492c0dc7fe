/*
 * Callback set on a hint holder to forward hidden guidance or toast hints.
 */
package ui.guidance

internal interface HintHideListener {
    fun onGuidanceHidden(guidance: GuidanceHint)

    fun onToastHidden(toast: ToastHint)
}
