/*
 * Creates the native presenter from the holder's platform presenter. It then installs a hide
 * listener on that same holder, so any guidance or toast the holder reports as hidden is passed to
 * the native presenter as a user request to hide it.
 */
package ui.guidance

import com.belritra.datacapture.core.internal.module.ui.NativeHintPresenterV2

class HintPresenter(hintHolderV2: HintHolder) {
    val nativePresenter = NativeHintPresenterV2
        .create(hintHolderV2.getPlatformHintPresenter())

    init {
        hintHolderV2.hideHintListener = object : HintHideListener {
            override fun onGuidanceHidden(guidance: GuidanceHint) {
              hideGuidance(guidance)
            }

            override fun onToastHidden(toast: ToastHint) {
                hideToast(toast)

            }
        }
    }

    fun hideGuidance(guidance: GuidanceHint) {
        nativePresenter.userWantsToHideGuidance(guidance.native)
    }

    fun hideToast(toast: ToastHint) {
        nativePresenter.userWantsToHideToast(toast.native)
    }
}
