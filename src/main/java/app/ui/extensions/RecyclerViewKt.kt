/*
 * Reads visible positions and the top state, and saves and restores scroll state through the
 * layout manager.
 */
package app.ui.extensions

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.getParcelableCompat

/**
 * GridLayoutManager extends LinearLayoutManager, so it is handled too, and other managers give
 * NO_POSITION.
 */
internal fun RecyclerView.getFirstVisibleItemPosition(): Int =
    when (layoutManager) {
        is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }

internal fun RecyclerView.getLastVisibleItemPosition(): Int =
    when (layoutManager) {
        is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        else -> RecyclerView.NO_POSITION
    }

/**
 * An empty list or one that is not scrolled counts as at top.
 */
fun RecyclerView.isAtTop() = !canScrollVertically(-1)

/**
 * Returns null when there is no layout manager, no saved state or no bundle, and otherwise Unit.
 */
fun RecyclerView.saveLayoutState(key: String, bundle: Bundle?): Unit? =
    layoutManager?.onSaveInstanceState()?.let {
        bundle?.putParcelable(key, it)
    }

fun RecyclerView.restoreLayoutState(key: String, bundle: Bundle?) {
    val parcelable = bundle?.getParcelableCompat(key, Parcelable::class.java)
    layoutManager?.onRestoreInstanceState(parcelable)
}
