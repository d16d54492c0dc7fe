/*
 * Groups a terminal's display name with its checkpoint rows as table item models.
 */
package app.terminal

import tableitem.TableItemUiModel

data class TerminalUiModel(
    val name: String,
    val checkpoints: List<TableItemUiModel>
)
