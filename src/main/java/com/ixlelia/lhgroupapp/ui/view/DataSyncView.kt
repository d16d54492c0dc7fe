package com.ixlelia.lhgroupapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.resource.DrawableIds

/**
 * Shows the state of the data synchronisation: a spinner while it runs, then a done or a failed
 * icon. showContent hides both, leaving the content around it.
 */
class DataSyncView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progress = ProgressBar(context).apply { isIndeterminate = true }
    private val icon = ImageView(context)

    init {
        val center = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        addView(progress, center)
        addView(icon, LayoutParams(center))
        showContent()
    }

    fun showInProgress() {
        progress.visibility = View.VISIBLE
        icon.visibility = View.GONE
    }

    fun showDone() = showIcon(DrawableIds.dataSyncDone)

    fun showError() = showIcon(DrawableIds.syncFailed)

    fun showContent() {
        progress.visibility = View.GONE
        icon.visibility = View.GONE
    }

    private fun showIcon(drawable: Int) {
        progress.visibility = View.GONE
        icon.setImageResource(drawable)
        icon.visibility = View.VISIBLE
    }
}
