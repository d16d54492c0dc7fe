/*
 * A confirmation dialog for leaving the booking flow. Its leave button calls onRefresh on the
 * fragment that hosts it, but only when that fragment is a PnrBookingView. Its stay button only
 * closes the dialog. Callers show it through showDialog, which adds it under one fixed tag.
 */
package app.bookingscreen

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.bookingresult.PnrBookingView
import com.ixlelia.lhgroupapp.R

/**
 * Asks before the booking flow is left: leaving closes the booking result screen (its [PnrBookingView.onRefresh]).
 */
class BookingResultErrorDialog : DialogFragment() {

    /**
     * The dialog is rebuilt from resources each time it is created. The safe cast means that if
     * the dialog is not hosted as a child of a PnrBookingView (for example, shown through the
     * activity's manager), leave just dismisses it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.booking_close_confirmation)
            .setPositiveButton(R.string.booking_close_leave) { _, _ -> (parentFragment as? PnrBookingView)?.onRefresh() }
            .setNegativeButton(R.string.booking_close_stay, null)
            .create()

    /**
     * For leave to reach the booking result screen, pass that fragment's childFragmentManager;
     * only then is parentFragment the PnrBookingView.
     */
    fun showDialog(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    private companion object {
        // The tag under which the fragment transaction adds the dialog, so it can be found again
        // by tag in the manager.
        const val TAG = "BookingResultErrorDialog"
    }
}
