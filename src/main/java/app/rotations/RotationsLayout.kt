package app.rotations

import androidx.annotation.LayoutRes
import com.ixlelia.lhgroupapp.R

/**
 * The rotations screen's layout: one ComposeView the screen's content is set into.
 */
object RotationsLayout {
    @LayoutRes
    val LAYOUT_ID: Int = R.layout.rotations_layout
}
