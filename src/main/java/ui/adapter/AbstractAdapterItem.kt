package ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractAdapterItem<Item : FastAdapterItem<out RecyclerView.ViewHolder>> : AdapterItem<Item> {
    override var adapter: FastAdapter<Item>? = null
    /**
     * The default of -1 stands until an order is set, and the adapter stays null until it is
     * assigned.
     */
    override var order: Int = -1
}
