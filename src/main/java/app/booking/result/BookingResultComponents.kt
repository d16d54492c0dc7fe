package app.booking.result

import com.ixlelia.lhgroupapp.webview.databinding.ComponentWebViewBinding
import databinding.CompactToolbarBinding

/**
 * The views a web view screen hands its toolbar component: its toolbar and the web view's overlays.
 */
class BookingResultComponents(
    val componentToolbar: CompactToolbarBinding,
    val overlayComponents: ComponentWebViewBinding,
)
