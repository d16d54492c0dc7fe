package `in`

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

class Breadcrumb(
    private val textStyle: TextStyle,
    private val hoverTextDecoration: TextDecoration,
) {
    /**
     * Both derived styles are built once at construction from textStyle. Equals and hashCode skip
     * them because they follow from the two constructor values.
     */
    private val hoverStyle = textStyle.copy(
        textDecoration = hoverTextDecoration,
    )

    private val boldStyle = textStyle.copy(
        fontWeight = FontWeight.Bold,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Breadcrumb) return false

        if (textStyle != other.textStyle) return false
        if (hoverTextDecoration != other.hoverTextDecoration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textStyle.hashCode()
        result = 31 * result + hoverTextDecoration.hashCode()
        return result
    }

    override fun toString(): String {
        return "Breadcrumb(textStyle=$textStyle, hoverTextDecoration=$hoverTextDecoration)"
    }
}
