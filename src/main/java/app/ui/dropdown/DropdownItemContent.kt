package app.ui.dropdown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics

/**
 * Renders only an item's text. The enclosing DropdownMenuItem supplies the spoken description.
 */
internal class DropdownItemContent<T>(
    private val prepareDisplayValue: (T?) -> String,
    private val iterateValue: T,
    private val dropDownListTheme: DropDownListTheme
) {

    /**
     * The text is hidden from accessibility because the item's modifier already announces this
     * same string with a button role, which avoids reading it twice.
     */
    @Composable
    fun Content() {
        Text(
            text = prepareDisplayValue(iterateValue),
            // Fix the accessibility focus order for labels and main values.
            // Values should not have a focus themselves, they should be only seen as
            // descriptions to the user. Semantics do that here
            modifier = Modifier.semantics { hideFromAccessibility() },
            style = dropDownListTheme.mainTextStyle,
        )
    }


}
