package azcolors

import androidx.compose.ui.graphics.Color

/** The outline colour of the az flavor's scheme. */
val outline: Color get() = app.theme3.AppColors.outline
