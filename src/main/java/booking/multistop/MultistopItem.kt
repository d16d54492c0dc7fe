/*
 * Binds one multistop leg row from its SearchBookingUiModel.Leg. The title and the delete-button
 * description use the row's 1-based position, the airport fields show restriction errors with
 * highlighted hints, and the date picker is limited to a date range. Date picks and airport-field
 * clicks are reported with bindingPosition, to onDateSelected and to the chooser methods of
 * MultistopListComponent.
 */
package booking.multistop

import app.resource.ColorIds
import app.resources3.ResourceIds
import app.ui.binding.rootFormattedString
import app.ui.extensions.setVisibleOrGone
import app.ui.extensions.toColorStateList
import androidx.core.content.ContextCompat
import booking.multistop.databinding.MultistopItemBinding
import searchui.BookingSearchIds
import booking.search.BookingSearchLayouts
import com.google.android.material.textfield.TextInputLayout
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel
import recyclerview.adapter.BindingItem
import android.view.View
import org.joda.time.LocalDate

data class MultistopItem(
   private val uiModel: SearchBookingUiModel.Leg,
   private val onDateSelected: (Int, LocalDate) -> Unit,
   private val uiComponent: MultistopListComponent,
) :
   BindingItem<MultistopItem, MultistopItemBinding>() {

   override val type = BookingSearchIds.multistopItem

   override val layoutRes = BookingSearchLayouts.multistopItem

   /**
    * bindingPosition + 1 turns the 0-based row into a leg number, so the third row is titled with
    * 3; a null result becomes an empty string.
    */
   private fun buildTitle(binding: MultistopItemBinding): String {
      return binding.rootFormattedString(
         ResourceIds.multistopLegTitle,
         bindingPosition + 1
      ).orEmpty()
   }

   private fun TextInputLayout.applyDefaultHint() {
      defaultHintTextColor = ContextCompat.getColor(context, ColorIds.hintDefault).toColorStateList()
   }

   private fun TextInputLayout.applyHighlightedHint() {
      defaultHintTextColor = ContextCompat.getColor(context, ColorIds.hintHighlighted).toColorStateList()
   }

   override fun bindView(binding: MultistopItemBinding, payloads: List<Any>) {
      val title: String = buildTitle(binding)
      binding.textViewMultistopTitle.text = title
      binding.datePickerMultistop.setDistinctDate(uiModel.originDepartureDate)
      binding.editTextBookingFrom.setText(uiModel.origin)
      binding.editTextBookingTo.setText(uiModel.destination)
      // Each branch sets both the error and the hint colour, so a rebound row does not keep the
      // previous leg's error look.
      if (uiModel.originRouteRestriction) {
         binding.editTextBookingFrom.showError()
         binding.textInputLayoutBookingFrom.applyHighlightedHint()
      } else {
         binding.editTextBookingFrom.clearError()
         binding.textInputLayoutBookingFrom.applyDefaultHint()
      }
      if (uiModel.destinationRouteRestriction) {
         binding.editTextBookingTo.showError()
         binding.textInputLayoutBookingTo.applyHighlightedHint()
      } else {
         binding.editTextBookingTo.clearError()
         binding.textInputLayoutBookingTo.applyDefaultHint()
      }
      binding.imageButtonMultistopDelete.setVisibleOrGone(uiModel.hasDeleteButton)
      binding.imageButtonMultistopDelete.contentDescription = binding.rootFormattedString(
         ResourceIds.multistopLegDeleteDescription,
         bindingPosition + 1
      )
      // The picker reuses the row title as its own heading.
      binding.datePickerMultistop.pickerTitle = title
      // The first leg may start from today, later legs start from minDepartureDate, and every leg
      // ends at maxDepartureDate.
      val startDate = if (bindingPosition > 0) {
         uiModel.minDepartureDate
      } else {
         LocalDate.now()
      }
      binding.datePickerMultistop.startDate = startDate
      binding.datePickerMultistop.endDate = uiModel.maxDepartureDate
      // The lambda reads bindingPosition when a date is picked, not when the row is bound.
      binding.datePickerMultistop.dateConsumer = { date -> onDateSelected(bindingPosition, date) }
      binding.editTextBookingFrom.setOnClickListener { uiComponent.openOriginChooser(bindingPosition) }
      binding.editTextBookingTo.setOnClickListener { uiComponent.openDestinationChooser(bindingPosition) }
   }

   override fun createBinding(view: View): MultistopItemBinding {
      return MultistopItemBinding.bind(view)
   }
}
