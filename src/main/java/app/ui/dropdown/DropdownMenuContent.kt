/*
 * Builds the menu rows, one DropdownMenuItem per value in list order. A click closes the menu,
 * stores the clicked position in selectedIndex and passes the item to onSelectedItemChange. The
 * two states are the same objects DropDownList remembers, so these writes recompose the anchor and
 * the arrow animation.
 */
package app.ui.dropdown

import accessibility2.contentDescriptionWithRole
import accessibility2.visibleFocusBorder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import app.resources3.ResourceIds

/**
 * Holds only references and no state of its own; a new instance is built each time the menu
 * content composes.
 */
internal class DropdownMenuContent<T>(
    private val values: List<T>,
    private val onSelectedItemChange: (T) -> Unit,
    private val prepareDisplayValue: (T?) -> String,
    private val initiallyExpanded: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val dropDownListTheme: DropDownListTheme
) {

    // key: index
    // value: T
    @Composable
    fun Content() {
        // Both the modifier's clickable and the item's onClick run the same three steps. The menu
        // closes first, then the index is stored, and only then is the caller notified, so the
        // callback runs with the selection already updated. Clicking the third value stores 2, and
        // the anchor then shows prepareDisplayValue(values[2]). Because the position is stored
        // rather than the value, choosing the second of two equal items keeps its own index.
        values.forEachIndexed { index, iterateValue ->
            DropdownMenuItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .visibleFocusBorder()
                    .contentDescriptionWithRole(prepareDisplayValue(iterateValue), Role.Button, true)
                    .clickable(
                        onClickLabel = stringResource(ResourceIds.dropdown_select_click_label),
                        onClick = {
                            // region Utils
                            fun update(value: Int) { selectedIndex.setSelectedIndex(value) }
                            fun notify(value: T) { onSelectedItemChange(value) }
                            fun updateExpanded() { initiallyExpanded.setExpanded(false) }
                            // endregion

                            updateExpanded()
                            update(index)
                            notify(iterateValue)
                        }
                    ),
                text = { DropdownItemContent(prepareDisplayValue, iterateValue, dropDownListTheme).Content() },
                onClick = {
                    // region Utils
                    fun update(value: Int) { selectedIndex.setSelectedIndex(value) }
                    fun notify(value: T) { onSelectedItemChange(value) }
                    fun updateExpanded() { initiallyExpanded.setExpanded(false) }
                    // endregion

                    updateExpanded()
                    update(index)
                    notify(iterateValue)
                }
            )
        }
    }
}
