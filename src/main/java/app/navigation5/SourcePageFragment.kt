/*
 * Shows the profile logout dialog for a given source page, using the fragment manager from
 * FragmentManagerProvider.
 */
package app.navigation5

import androidx.fragment.app.FragmentActivity
import dialog.FragmentManagerProvider
import dialog.showDialog
import profile.logout.ProfileLogoutDialogFragment

public class SourcePageFragment(
    fragmentActivity: FragmentActivity,
) : FragmentManagerProvider(fragmentActivity) {
    /**
     * sourcePage is passed unchanged to the dialog's factory.
     */
    public fun openPage(sourcePage: String) {
        ProfileLogoutDialogFragment.newInstance(sourcePage).showDialog(fragmentManager)
    }
}
