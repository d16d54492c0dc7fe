package accessibility2

import androidx.compose.ui.Modifier

/**
 * The text a screen reader speaks for this element in place of its own content.
 */
fun Modifier.a11yDescription(description: String): Modifier = contentDescription(description)
