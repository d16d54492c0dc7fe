/*
 * Holds a toolbar's left position and height as integers, with its width kept private.
 */
package com.ixlelia.lhgroupapp.ui.toolbar.core

internal class ToolbarBounds(
    val left: Int,
    private val width: Int,
    val height: Int
)
