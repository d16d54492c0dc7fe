package app.legacy

import com.ixlelia.lhgroupapp.R

/**
 * The still image an animated page shows when it was given none.
 */
object AnimationPlaceholders {
    val DEFAULT: Int = R.drawable.legacy_animation_placeholder
}
