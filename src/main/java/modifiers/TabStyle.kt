package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/** A tab of a tab row: announced as a tab, as [segmentStyle] does for a segment. */
fun Modifier.tabStyle(): Modifier = semantics { role = Role.Tab }
