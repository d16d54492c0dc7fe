/*
 * Resolves a string resource and shows it in the text style of the given type, with an optional
 * modifier and alignment.
 */
package app.designsystem.text

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/** The string [text] in the style of [type]. */
@Composable
fun AppText(@StringRes text: Int, type: TextType, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(text = stringResource(text), modifier = modifier, textAlign = textAlign, style = type.style)
}
