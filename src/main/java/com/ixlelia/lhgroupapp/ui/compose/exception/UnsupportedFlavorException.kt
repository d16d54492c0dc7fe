package com.ixlelia.lhgroupapp.ui.compose.exception

/**
 * Thrown by the flavor switches of the theme objects when the flavor has no branch of its own.
 */
class UnsupportedFlavorException(
    val flavor: String,
) : IllegalStateException("Unsupported flavor: $flavor")
