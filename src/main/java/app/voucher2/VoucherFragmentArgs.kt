/*
 * Rebuilds the voucher screen's navigation argument from a Bundle and requires a non-null tripPnr
 * string.
 */
package app.voucher2

import android.os.Bundle
import androidx.navigation.NavArgs

public data class VoucherFragmentArgs(
  public val tripPnr: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VoucherFragmentArgs {
      // Sets the loader the bundle uses to unparcel its values, before any key is read.
      bundle.setClassLoader(VoucherFragmentArgs::class.java.classLoader)
      val __tripPnr : String?
      if (bundle.containsKey("tripPnr")) {
        __tripPnr = bundle.getString("tripPnr")
        // A key that is present but holds null is rejected as well.
        if (__tripPnr == null) {
          throw IllegalArgumentException("Argument \"tripPnr\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripPnr\" is missing and does not have an android:defaultValue")
      }
      return VoucherFragmentArgs(__tripPnr)
    }
  }
}
