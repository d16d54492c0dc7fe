package app.component

import app.host.ActivityHost
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout

/**
 * A screen whose errors are shown in its overlay.
 */
interface BaseComponent : ActivityHost {
    val errorOverlay: OverlayInfoLayout
}
