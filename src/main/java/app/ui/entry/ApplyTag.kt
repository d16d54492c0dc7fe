package app.ui.entry

import androidx.compose.ui.Modifier
import app.privacysettings.LanguageElement

/**
 * Tags the node with the element's test tag, exposed as a resource id as testTagId does.
 */
fun Modifier.applyTag(element: LanguageElement): Modifier = withTestTag(element.tag)
