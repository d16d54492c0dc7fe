package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

/** Makes the element a traversal group: accessibility services read its children together. */
fun Modifier.semanticsGroup(): Modifier = semantics { isTraversalGroup = true }
