/*
 * Drives the list of multistop legs. The base ListController turns each list of leg models into
 * items through MultistopItemFactory, and each user action on a row is passed to
 * host.searchBookingViewModel or to host.openAirportChooser. attachHost must run before any row
 * callback fires, because host is lateinit and reading it earlier throws. Rows are matched by
 * adapter position, so the leg index sent to the view model is the row's place in the list.
 */
package booking.multistop

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceIds
import booking.multistop.databinding.MultistopItemBinding
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserCriteria
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.joda.time.LocalDate
import recyclerview.adapter.BindingViewHolder
import booking.search.ui.SearchBookingView
import ui.list.ListController

class MultistopListComponent(
   private val mapper: MultistopItemFactory,
) : ListController<List<SearchBookingUiModel.Leg>, MultistopItem>() {

   lateinit var host: SearchBookingView

   override val stateKey = LIST_STATE_TAG

   override fun bind(recyclerView: RecyclerView, bundle: Bundle) {
      super.bind(recyclerView, bundle)
      // Item animations are turned off on the list that super.bind has attached.
      this.recyclerView.itemAnimator = null
   }

   override fun createItems(uiModel: List<SearchBookingUiModel.Leg>): List<MultistopItem> {
      // Passes this component so each row can open the airport choosers itself.
      return mapper.createMultistopItems(uiModel, ::onMultistopDateSelection, this)
   }

   private fun onMultistopDateSelection(legIndex: Int, departureDate: LocalDate) {
      host.searchBookingViewModel.setLegDepartureDate(legIndex, departureDate)
   }

   private fun removeLeg(legIndex: Int) {
      host.searchBookingViewModel.removeLeg(legIndex)
   }

   /**
    * Clearing a leg is handed to the view model's swapLegAirports for that leg index.
    */
   private fun clearLeg(legIndex: Int) {
      host.searchBookingViewModel.swapLegAirports(legIndex)
   }

   fun openDestinationChooser(legIndex: Int) {
      // The leg's current destination is excluded from the chooser, and legIndex travels with it
      // in the criteria.
      val selectedAirport = host.searchBookingViewModel.getLegDestinationAirport(legIndex)
      host.openAirportChooser(
         AirportChooserCriteria(
            airportChooserType = AirportChooserType.BOOKING_DESTINATION,
            airportToExclude = selectedAirport,
            legIndex = legIndex
         )
      )
   }

   fun openOriginChooser(legIndex: Int) {
      // Mirrors openDestinationChooser for the origin field, using BOOKING_ORIGIN.
      val selectedAirport = host.searchBookingViewModel.getLegOriginAirport(legIndex)
      host.openAirportChooser(
         AirportChooserCriteria(
            airportChooserType = AirportChooserType.BOOKING_ORIGIN,
            airportToExclude = selectedAirport,
            legIndex = legIndex
         )
      )
   }

   fun attachHost(host: SearchBookingView) {
      this.host = host
      // Each of the four hooks binds one view of a row. onBind picks that view from the row
      // binding, and onBindMany returns null for binding holders, so only that view gets the click
      // handler.
      adapter.addEventHook(object : ClickEventHook<MultistopItem>() {
         override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is BindingViewHolder<*>) (viewHolder.binding as MultistopItemBinding).buttonMultistopClear else super.onBind(
               viewHolder
            )
         }

         override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
            return if (viewHolder is BindingViewHolder<*>) null else super.onBindMany(viewHolder)
         }

         override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<MultistopItem>,
            item: MultistopItem,
         ) {
            // The clear announcement is spoken from the clicked view before the leg changes.
            v.announceForAccessibility(host.activityContext.getString(ResourceIds.multistopLegClearedAnnouncement))
            clearLeg(position)
         }
      })
      adapter.addEventHook(object : ClickEventHook<MultistopItem>() {
         override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is BindingViewHolder<*>) (viewHolder.binding as MultistopItemBinding).editTextBookingFrom else super.onBind(
               viewHolder
            )
         }

         override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
            return if (viewHolder is BindingViewHolder<*>) null else super.onBindMany(viewHolder)
         }

         override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<MultistopItem>,
            item: MultistopItem,
         ) {
            // MultistopItem.bindView also sets click listeners on the from and to fields; these
            // hooks open the same choosers by adapter position.
            openOriginChooser(position)
         }
      })
      adapter.addEventHook(object : ClickEventHook<MultistopItem>() {
         override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is BindingViewHolder<*>) (viewHolder.binding as MultistopItemBinding).editTextBookingTo else super.onBind(
               viewHolder
            )
         }

         override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
            return if (viewHolder is BindingViewHolder<*>) null else super.onBindMany(viewHolder)
         }

         override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<MultistopItem>,
            item: MultistopItem,
         ) {
            openDestinationChooser(position)
         }
      })
      adapter.addEventHook(object : ClickEventHook<MultistopItem>() {
         override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return if (viewHolder is BindingViewHolder<*>) (viewHolder.binding as MultistopItemBinding).imageButtonMultistopDelete else super.onBind(
               viewHolder
            )
         }

         override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
            return if (viewHolder is BindingViewHolder<*>) null else super.onBindMany(viewHolder)
         }

         override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<MultistopItem>,
            item: MultistopItem,
         ) {
            // The removal announcement names the 1-based leg, so position 2 announces leg 3; focus
            // is then cleared and the leg removed, in that order.
            v.announceForAccessibility(
               host.activityContext.getString(
                  ResourceIds.multistopLegRemovedAnnouncement,
                  position + 1
               )
            )
            v.clearFocus()
            removeLeg(position)
         }
      })
   }

   companion object {
      /**
       * Key returned as this list's stateKey.
       */
      const val LIST_STATE_TAG = "BOOKING_MULTISTOP_LIST_STATE_TAG"
   }
}
