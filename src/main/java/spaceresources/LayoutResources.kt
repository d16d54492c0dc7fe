package spaceresources

import com.ixlelia.lhgroupapp.R

/** Layouts of the space rows between list items. */
object LayoutResources {
    val IRREG_SPACE: Int = R.layout.space_item
}
