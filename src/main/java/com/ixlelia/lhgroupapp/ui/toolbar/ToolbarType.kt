/*
 * Lists the two toolbar kinds as plain constants with no data.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

internal enum class ToolbarType {
    TOOLBAR, OVERFLOW
}
