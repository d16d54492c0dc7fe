package appbar

import androidx.core.view.updateLayoutParams
import collapsingtoolbar.databinding.ComponentCollapsingToolbarBinding
import com.google.android.material.appbar.AppBarLayout
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout

/**
 * The collapsing toolbar of a pager screen scrolls away with the content until it is collapsed;
 * the bar starts expanded.
 */
class AppBarLayoutConfigurator {

    fun configure(toolbar: ComponentCollapsingToolbarBinding, appBar: NonDraggableAppBarLayout) {
        toolbar.root.updateLayoutParams<AppBarLayout.LayoutParams> {
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }
        appBar.setExpanded(true, false)
    }
}
