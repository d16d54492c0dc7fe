package profile.logout.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of a loading overlay: the overlay is its root, shown above the content while work runs.
 */
class LoadingOverlayBinding private constructor(
    val loadingOverlay: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = loadingOverlay

    companion object {
        @JvmStatic
        fun bind(rootView: View): LoadingOverlayBinding = LoadingOverlayBinding(rootView as FrameLayout)
    }
}
