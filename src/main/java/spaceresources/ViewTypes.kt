package spaceresources

import com.ixlelia.lhgroupapp.R

/** View types of the space rows between list items. */
object ViewTypes {
    val DEFAULT_PADDING: Int = R.layout.space_item
}
