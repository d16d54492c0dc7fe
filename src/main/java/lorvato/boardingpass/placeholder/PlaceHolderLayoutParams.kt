package lorvato.boardingpass.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * How a boarding-pass placeholder card is laid out: where its error icon sits in its row, the title's and subtitle's styles,
 * and the texts' alignment while no animation shows.
 */
class PlaceHolderLayoutParams(
    val horizontalIconArrangement: Arrangement.Horizontal,
    val titleStyle: TextStyle,
    val subtitleStyle: TextStyle,
    val horizontalTextArrangement: TextAlign,
)
