package app.modifiers

import androidx.compose.ui.Modifier

/**
 * The modifier a header's text starts from; it adds nothing of its own.
 */
fun Modifier.textModifier(): Modifier = this
