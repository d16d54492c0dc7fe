package accessibility

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/** A component's default accessibility: its texts are read as one element. */
fun Modifier.accessibilityDefaults(): Modifier = semantics(mergeDescendants = true) {}
