/*
 * Contract the add-booking screen fulfils: activity, BrineNor and banner hosting, loading, URL,
 * success and update callbacks, plus the view model and binding the plugin reads.
 */
package profile.addbooking

import app.host.ActivityHost
import com.ixlelia.lhgroupapp.profile.databinding.FragmentAddBookingBinding
import banner.earlyaccess.BannerHost
import booking.BookingAddStatus
import brinenor.BrineNorHost

interface AddBookingToProfileView :
  ActivityHost,
  BrineNorHost,
  BannerHost {

  fun hideLoading()
  fun openUrl(url: String)
  fun showAddBookingSuccess(pnr: String, addBookingSuccessType: BookingAddStatus)
  fun onUpdateRequested()

  val addBookingViewModel: AddBookingToProfileViewModel
  val binding: FragmentAddBookingBinding
}
