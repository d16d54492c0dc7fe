package com.ixlelia.lhgroupapp.ui.toolbar.core

/** Where the scaffold places the floating action button along the bottom edge. */
enum class ToolbarFabPosition {
    Center, End
}
