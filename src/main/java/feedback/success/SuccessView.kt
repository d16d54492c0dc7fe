package feedback.success

import app.host.ActivityHost
import binding.HeaderItemBinding

/**
 * Host screen that supplies the binding and the navigation args the component reads.
 */
interface SuccessView : ActivityHost {
    val binding: HeaderItemBinding

    val args: SuccessFragmentArgs

    fun dismiss()

    fun finishFlow()
}
