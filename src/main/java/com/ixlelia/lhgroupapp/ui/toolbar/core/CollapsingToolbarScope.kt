package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/** Receiver of the toolbar content of CollapsingToolbarScaffoldWithFab. */
@Stable
interface CollapsingToolbarScope {
    /** Keeps the element at the top of the toolbar while it collapses. */
    fun Modifier.pin(): Modifier

    /** Calls [listener] with the collapse progress (1f expanded, 0f collapsed) whenever it is placed. */
    fun Modifier.progress(listener: (Float) -> Unit): Modifier
}
