package brinenor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

/**
 * Base of [BrineNorDialog] (stands where Hilt's generated base would): a dialog fragment that
 * inflates [layoutResId], hands the view to [onViewBound] and is shown under [screenName]. Its
 * @Inject fields are filled by the app's wiring when it attaches.
 */
internal abstract class BaseDialog : DialogFragment() {

    @Inject
    lateinit var brineNorHost: BrineNorTracker

    @get:LayoutRes
    abstract val layoutResId: Int

    /** Whether back presses and outside taps may close the dialog, through [dismissAction]. */
    abstract val isDismissible: Boolean
    abstract val dismissAction: () -> Unit

    /** The tag the dialog is shown under. */
    abstract val screenName: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isDismissible) isCancelable = false
        onViewBound(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (isDismissible) dismissAction()
    }

    /**
     * Called once the layout is inflated and the view is created.
     */
    open fun onViewBound(savedInstanceState: Bundle?) {
    }

    /**
     * Shows the dialog under [screenName], unless one with that tag is shown already.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(screenName) == null && !fragmentManager.isStateSaved) {
            show(fragmentManager, screenName)
        }
    }
}
