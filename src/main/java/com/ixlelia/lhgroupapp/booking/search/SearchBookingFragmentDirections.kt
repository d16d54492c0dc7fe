/*
 * Builds NavDirections for the booking search screen. Two of them are argument-less actions
 * wrapping fixed IDs, and one leads to the booking result screen carrying four arguments. For that
 * action, the arguments getter writes each value into a new Bundle under its property name. It
 * picks putParcelable or putSerializable by checking which interface the declared type implements,
 * and throws UnsupportedOperationException when it implements neither. A fresh Bundle is built on
 * every read of arguments.
 */
package com.ixlelia.lhgroupapp.booking.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import searchui.BookingSearchIds
import java.io.Serializable

class SearchBookingFragmentDirections {
  /**
   * The class is private, so callers reach it only through the companion factory as a plain
   * NavDirections. Being a data class, two instances are equal when all four arguments match.
   */
  private data class ActionSearchBookingFragmentToBookingResultFragment(
    val bookingCriteria: BookingCriteria?,
    val paymentConfirmationString: String?,
    val paymentConfirmationType: PaymentConfirmationType,
    val webDradeMex: WebDradeMex?
  ) : NavDirections {
    /**
     * The action ID is fixed for every instance, whatever arguments it carries.
     */
    override val actionId: Int = BookingSearchIds.actionSearchBookingFragmentToBookingResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared class, not the runtime value, so the same branch is taken on
        // every call. A null bookingCriteria is still written as a null under its key.
        if (Parcelable::class.java.isAssignableFrom(BookingCriteria::class.java)) {
          result.putParcelable("bookingCriteria", this.bookingCriteria as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookingCriteria::class.java)) {
          result.putSerializable("bookingCriteria", this.bookingCriteria as Serializable?)
        } else {
          // This branch is reached only if BookingCriteria implements neither interface. Kotlin
          // enums would not reach it, because they inherit Serializable from java.lang.Enum.
          throw UnsupportedOperationException("${BookingCriteria::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null string is stored as a null entry under this key.
        result.putString("paymentConfirmationString", this.paymentConfirmationString)
        // paymentConfirmationType is non-nullable, so here the cast is to the non-null interface
        // type.
        if (Parcelable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)) {
          result.putParcelable("paymentConfirmationType",
              this.paymentConfirmationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)) {
          result.putSerializable("paymentConfirmationType",
              this.paymentConfirmationType as Serializable)
        } else {
          throw UnsupportedOperationException("${PaymentConfirmationType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // webDradeMex follows the same nullable pattern as bookingCriteria.
        if (Parcelable::class.java.isAssignableFrom(WebDradeMex::class.java)) {
          result.putParcelable("webDradeMex", this.webDradeMex as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WebDradeMex::class.java)) {
          result.putSerializable("webDradeMex", this.webDradeMex as Serializable?)
        } else {
          throw UnsupportedOperationException("${WebDradeMex::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * passengerSelectionAction wraps the BookingSearchIds.noFlightsMessage ID, and actionNavigateUp
   * wraps BookingSearchIds.navigateUp. Neither carries arguments.
   */
  companion object {
    /**
     * @see BookingSearchIds.navigateUp
     */
    fun actionNavigateUp(): NavDirections = ActionOnlyNavDirections(BookingSearchIds.navigateUp)

    /**
     * @see BookingSearchIds.noFlightsMessage
     */
    fun passengerSelectionAction(): NavDirections = ActionOnlyNavDirections(BookingSearchIds.noFlightsMessage)

    /**
     * @see BookingSearchIds.actionSearchBookingFragmentToBookingResultFragment
     */
    fun actionSearchBookingFragmentToBookingResultFragment(
      bookingCriteria: BookingCriteria?,
      paymentConfirmationString: String?,
      paymentConfirmationType: PaymentConfirmationType,
      webDradeMex: WebDradeMex?
    ): NavDirections = ActionSearchBookingFragmentToBookingResultFragment(
        bookingCriteria = bookingCriteria,
        paymentConfirmationString = paymentConfirmationString,
        paymentConfirmationType = paymentConfirmationType,
        webDradeMex = webDradeMex
    )
  }
}
