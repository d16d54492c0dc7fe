package checkin

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.trips.EvroRioUiModel

/**
 * Lists the bounds of a booking (departure and arrival of each) for its check-in. The values are
 * kept in the arguments, so the dialog shows the same after recreation.
 */
class CheckInBoundsDialogFragment : DialogFragment() {

    fun withPnr(pnr: String): CheckInBoundsDialogFragment = apply {
        arguments = (arguments ?: Bundle()).apply { putString(PNR, pnr) }
    }

    fun withBoundsInfo(boundsInfo: List<EvroRioUiModel>): CheckInBoundsDialogFragment = apply {
        arguments = (arguments ?: Bundle()).apply {
            putStringArrayList(DEPARTURES, ArrayList(boundsInfo.map { it.departure }))
            putStringArrayList(ARRIVALS, ArrayList(boundsInfo.map { it.arrival }))
        }
    }

    /** Shows the dialog unless one is already shown in [fragmentManager]. */
    fun showIn(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(TAG) == null) show(fragmentManager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val departures = args.getStringArrayList(DEPARTURES).orEmpty()
        val arrivals = args.getStringArrayList(ARRIVALS).orEmpty()
        val bounds = departures.zip(arrivals) { departure, arrival -> "$departure → $arrival" }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(PNR).orEmpty())
            .setItems(bounds.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    private companion object {
        const val TAG = "CheckInBoundsDialogFragment"
        const val PNR = "pnr"
        const val DEPARTURES = "departures"
        const val ARRIVALS = "arrivals"
    }
}
