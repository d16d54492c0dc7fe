/*
 * An empty expandable FastAdapter row inflated from the passenger_section_separator layout; its
 * view holder binds nothing, so the row only takes up the layout's space.
 */
package app.passenger.separator

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixlelia.lhgroupapp.R
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem

/** An empty row between two passengers' sections. */
class PassengerSectionSeparatorItem : AbstractExpandableItem<PassengerSectionSeparatorItem.ViewHolder>() {
    /**
     * The layout id doubles as the view type, so all separator rows share one recycled view pool.
     */
    override val type = R.layout.passenger_section_separator
    override val layoutRes = R.layout.passenger_section_separator

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
