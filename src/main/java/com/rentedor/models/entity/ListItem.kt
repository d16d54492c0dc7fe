package com.rentedor.models.entity

/**
 * A row of the map's settings and filter lists: its view type picks the row layout, and a row
 * may be expandable.
 */
interface ListItem {
    fun getViewType(): Int

    fun isViewExpanded(): Boolean

    fun setViewExpanded(viewExpanded: Boolean)
}
