/*
 * Contract for applying a ToolbarConfig to the standard toolbar view binding.
 */
package toolbar

import databinding.ToolbarBinding

interface ToolbarBinder {
    fun bind(binding: ToolbarBinding, configuration: ToolbarConfig)
}
