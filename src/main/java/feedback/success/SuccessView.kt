/*
 * Host contract for the success screen: view binding, navigation arguments, and dismiss and finish
 * actions.
 */
package feedback.success

import app.host.ActivityHost
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentSuccessBinding

interface SuccessView : ActivityHost {
    val binding: FragmentSuccessBinding

    val args: SuccessFragmentArgs

    fun dismiss()

    fun finishFlow()
}
