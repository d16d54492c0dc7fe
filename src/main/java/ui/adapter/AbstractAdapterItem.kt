/*
 * Base for FastAdapter adapters that stores the owning FastAdapter reference, null by default, and
 * an order that defaults to -1.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem

abstract class AbstractAdapterItem<Item : IItem<out RecyclerView.ViewHolder>> : IAdapter<Item> {
    override var fastAdapter: FastAdapter<Item>? = null
    override var order: Int = -1
}
