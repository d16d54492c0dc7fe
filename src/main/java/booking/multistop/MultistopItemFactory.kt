/*
 * Turns each leg model into a MultistopItem that forwards date picks to the given callback and
 * airport clicks to the list component.
 */
package booking.multistop

import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel
import org.joda.time.LocalDate

class MultistopItemFactory {

   fun createMultistopItems(
      uiModel: List<SearchBookingUiModel.Leg>,
      onMultistopDateSelection: (Int, LocalDate) -> Unit,
      uiComponent: MultistopListComponent
   ): List<MultistopItem> {
      return uiModel.mapIndexed { index, item ->
         MultistopItem(
            item,
            { legIndex, date -> onMultistopDateSelection(legIndex, date) },
            uiComponent
         ).apply {
            // Items are identified by list position, so leg 0 gets identifier 0.
            identifier = index.toLong()
         }
      }
   }
}
