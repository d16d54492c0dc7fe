/*
 * Reads the booking result screen's navigation arguments out of a Bundle into a data class.
 * fromBundle sets the class loader, then parseArgs calls one parser per key. Each parser first
 * requires its key to be present, so a Bundle missing any of the four keys throws
 * IllegalArgumentException, even where the value itself may be null. Only paymentConfirmationType
 * must also be non-null.
 */
package app.bookingresult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import java.io.Serializable

data class BookingResultFragmentArgs(
  val bookingCriteria: BookingCriteria?,
  val paymentConfirmationString: String?,
  val paymentConfirmationType: PaymentConfirmationType,
  val webDradeMex: WebDradeMex?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookingResultFragmentArgs {
      // The Bundle must use this class's loader so that custom Parcelable values such as
      // BookingCriteria can be unmarshalled when they are read.
      bundle.classLoader = BookingResultFragmentArgs::class.java.classLoader
      return parseArgs(bundle)
    }
  }
}
/**
 * Arguments are parsed in declaration order, so the first missing key in that order is the one
 * reported.
 */
private fun parseArgs(bundle: Bundle): BookingResultFragmentArgs {
  val args = BookingResultFragmentArgs(
      bookingCriteria = parseBookingCriteria(bundle),
      paymentConfirmationString = parsePaymentConfirmationString(bundle),
      paymentConfirmationType = parsePaymentConfirmationType(bundle),
      webDradeMex = parseWebDradeMex(bundle),
  )

  return args
}

private fun parseBookingCriteria(bundle: Bundle): BookingCriteria? {
  if (!bundle.containsKey("bookingCriteria")) {
    throw IllegalArgumentException("Required argument \"bookingCriteria\" is missing and does not have an android:defaultValue")
  }
  // The check is on the class, not on the value, so it gives the same answer on every call; a
  // present key holding null yields null.
  return when {
    Parcelable::class.java.isAssignableFrom(BookingCriteria::class.java) ||
      Serializable::class.java.isAssignableFrom(BookingCriteria::class.java) ->
        bundle.get("bookingCriteria") as BookingCriteria?
    else -> throw UnsupportedOperationException(
      BookingCriteria::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
    )
  }
}

private fun parsePaymentConfirmationString(bundle: Bundle): String? {
  if (!bundle.containsKey("paymentConfirmationString")) {
    throw IllegalArgumentException("Required argument \"paymentConfirmationString\" is missing and does not have an android:defaultValue")
  }
  return bundle.getString("paymentConfirmationString")
}

private fun parsePaymentConfirmationType(bundle: Bundle): PaymentConfirmationType {
  if (!bundle.containsKey("paymentConfirmationType")) {
    throw IllegalArgumentException("Required argument \"paymentConfirmationType\" is missing and does not have an android:defaultValue")
  }
  if (!Parcelable::class.java.isAssignableFrom(PaymentConfirmationType::class.java) &&
    !Serializable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)
  ) {
    throw UnsupportedOperationException(PaymentConfirmationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
  }
  // Unlike the other parsers, this one rejects a present key that holds null, because the field is
  // non-null.
  return bundle.get("paymentConfirmationType") as PaymentConfirmationType?
    ?: throw IllegalArgumentException("Argument \"paymentConfirmationType\" is marked as non-null but was passed a null value.")
}

private fun parseWebDradeMex(bundle: Bundle): WebDradeMex? {
  if (!bundle.containsKey("webDradeMex")) {
    throw IllegalArgumentException("Required argument \"webDradeMex\" is missing and does not have an android:defaultValue")
  }
  if (!Parcelable::class.java.isAssignableFrom(WebDradeMex::class.java) &&
    !Serializable::class.java.isAssignableFrom(WebDradeMex::class.java)
  ) {
    throw UnsupportedOperationException(WebDradeMex::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
  }
  // The cast is checked at runtime, so a value of any other type throws ClassCastException here.
  return bundle.get("webDradeMex") as WebDradeMex?
}
