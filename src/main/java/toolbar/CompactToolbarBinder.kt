/*
 * Contract for applying a ToolbarConfig to a compact toolbar view binding.
 */
package toolbar

import databinding.CompactToolbarBinding

interface CompactToolbarBinder {
    fun bind(binding: CompactToolbarBinding, configuration: ToolbarConfig)
}
