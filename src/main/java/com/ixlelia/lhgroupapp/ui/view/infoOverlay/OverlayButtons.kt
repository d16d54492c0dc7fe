/*
 * Maps integer ids to button layouts; an unknown id falls back to NoButtons.
 */
package com.ixlelia.lhgroupapp.ui.view.infoOverlay

enum class OverlayButtons(val id: Int) {
    NoButtons(0),
    PrimaryButton(1),
    LinkButton(2),
    PrimaryAndLinkButtons(3);

    companion object {
        fun Int.toOverlayButtons(): OverlayButtons {
            return values().find { it.id == this } ?: NoButtons
        }
    }
}
