/*
 * Draws a section title in the theme's header style, marks it as a heading for accessibility and,
 * when the item count is known, adds that count as spoken state. The count text comes from a
 * string resource that is filled in with the title and the count.
 */
package menuitem

import accessibility2.accessibilityHeading
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import menu2.MenuItem2
import spacing.marginDefault
import spacing.marginLarge
import spacing.marginSmall

@Composable
fun MenuHeaderItem(
    item: MenuItem2.Header,
    compositionLocalProvider: PaddingValues = PaddingValues(
        start = marginDefault,
        end = marginDefault,
        top = marginLarge,
        bottom = marginSmall
    )
) {
    val style = MenuItemsTheme.value
    // The semantics block is not composable, so stringResource cannot be called there; the string
    // is read through this Context.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(compositionLocalProvider)
    ) {
        val title = item.title
        val rowModifier = Modifier
            .accessibilityHeading()
            .testTagId(ViewIds.menuHeaderItem)
            .semantics { setHeaderSemantics(item, context, title) }
        // Only the shown text is uppercased; the spoken count text uses the title as given.
        Text(
            text = if (style.uppercaseHeader) title.uppercase() else title,
            modifier = rowModifier,
            style = style.headerStyle
        )
    }
}

// Announces the number of items in the section when it is known.
private fun SemanticsPropertyReceiver.setHeaderSemantics(
    item: MenuItem2.Header,
    context: Context,
    title: String
) {
    // With no count, no state description is set. With a count such as 4, the resource receives
    // the title and "4" as strings.
    item.itemsCount?.let { count ->
        val content: String = context.getString(ResourceIds.headerItemsCountDescription, title, count.toString())
        stateDescription = content
    }
}
