/*
 * A FastAdapter list item that hosts a compose view. On every bind it fills that view with the
 * leg's FlightDetailsCardItem inside the app theme and passes the card's UI events to the callback
 * it was built with.
 */
package app.card

import android.view.View
import app.card.databinding.FlightDetailsCardItemBinding
import app.flightdetail.card.FlightDetailsCardItem
import com.ixlelia.lhgroupapp.R
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import designsystem.GroupAppTheme
import flight.details.ui.FlightDetailsLegCardUiModel
import recyclerview.adapter.BindingViewHolder
import uievent.FlightDetailsUiEvent

/** The leg's card on its flight data page (a compose view in the list). */
class CardItem(
    private val uiModel: FlightDetailsLegCardUiModel,
    private val uiEvent: (FlightDetailsUiEvent) -> Unit,
) : AbstractExpandableItem<BindingViewHolder<FlightDetailsCardItemBinding>>() {

    /**
     * The view type and the layout are the same resource id, so every CardItem shares one view
     * type.
     */
    override val type = R.layout.flight_details_card_item
    override val layoutRes = R.layout.flight_details_card_item

    /**
     * Returns the item itself so the identifier can be set while chaining, as CardItemFactory
     * does.
     */
    fun withIdentifier(id: Long) = apply { identifier = id }

    /**
     * Wraps the inflated view in its view binding.
     */
    override fun getViewHolder(v: View) = BindingViewHolder(FlightDetailsCardItemBinding.bind(v))

    /**
     * Views are recycled, so setContent runs on every bind to replace whatever an earlier item
     * composed in this view.
     */
    override fun bindView(holder: BindingViewHolder<FlightDetailsCardItemBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.composeView.setContent { GroupAppTheme { FlightDetailsCardItem(uiModel, uiEvent) } }
    }
}
