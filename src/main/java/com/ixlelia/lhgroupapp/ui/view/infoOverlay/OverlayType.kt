/*
 * Maps integer ids to overlay types, and an unknown id falls back to Info.
 */
package com.ixlelia.lhgroupapp.ui.view.infoOverlay

enum class OverlayType(val id: Int) {
    Info(0),
    Error(1),
    Feedback(2);

    companion object {
        fun Int.toOverlayType(): OverlayType {
            return values().find { it.id == this } ?: Info
        }
    }
}
