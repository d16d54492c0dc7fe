package com.ixlelia.lhgroupapp.ui.toolbar.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

internal class CollapsingToolbarScopeImpl(
    private val toolbarState: ToolbarScrollController
) : CollapsingToolbarScope {

    override fun Modifier.pin(): Modifier = this.then(ToolbarPlacementData(null, null))

    // The placement block reads the toolbar height, so it runs again on every height change and the
    // listener sees each new progress value.
    override fun Modifier.progress(listener: (Float) -> Unit): Modifier =
        this.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
                listener(toolbarState.progress)
                placeable.place(0, 0)
            }
        }
}
