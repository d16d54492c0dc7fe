package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Each theme object below supplies every color as a Color, plus one text style, primaryBrush.
 */
internal interface ThemeTokens {
    val textColor: Color
    val surfaceColor: Color
    val onSurfaceColor: Color
    val outlineColor: Color
    val errorColor: Color
    val primaryBrush: TextStyle
}
