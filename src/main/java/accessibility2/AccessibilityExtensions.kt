/*
 * Extends Modifier with helpers that add accessibility semantics, scale sizes by the user's font
 * scale, and draw a border while focused. Each semantics helper wraps one semantics block; where
 * it takes mergeDescendants, true folds the children's semantics into that node. The scaling
 * helpers read LocalDensity.current.fontScale, so they must run in composition. The focus border
 * takes its widths, color and corner radius from FocusBorderTheme.value, which depends on
 * AppTheme.flavor.
 */
package accessibility2

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import resources.R
import designsystem.AppTheme

fun Modifier.invisibleToUser(
    mergeDescendants: Boolean = false
): Modifier {
    return semantics(mergeDescendants) {
        invisibleToUser()
    }

}

fun Modifier.traversalGroup(
    mergeDescendants: Boolean
): Modifier {
    // Unlike accessibilityContainer, this always sets the flag to true.
    return semantics(mergeDescendants) {
        isTraversalGroup = true
    }
}

/**
 * Sets the content description together with an empty editable text.
 */
fun Modifier.contentDescriptionWithEmptyText(
    contentDescription: String,
    mergeDescendants: Boolean
): Modifier {
    return semantics(mergeDescendants) {
        this.contentDescription = contentDescription
        // The editable text is set to an empty string rather than left unset, so the node reports
        // both the description and an empty text value.
        this.editableText = AnnotatedString("")
    }
}

/**
 * Replaces the placeholder text in [string] with its substitution when a context is available.
 */
fun Context?.LocalizeText(
    string: String
): String {
    // A null receiver skips the resource lookup and returns the string unchanged.
    if (this != null) {
        val replacement = getString(R.string.text_placeholder)
        val substitution = getString(R.string.text_placeholder_substitution)
        // Every occurrence is replaced, and matching is case-sensitive because ignoreCase is
        // false.
        return string.replace(replacement, substitution, false)
    }
    return string
}

/**
 * Scale a size (specified in the dimen resources) based on fontScale
 */
@Composable
fun Modifier.scalableDimenRes(
    @DimenRes dimenRes: Int
): Modifier {
    val fontScale = LocalDensity.current.fontScale
    // For example, a 24dp dimen at fontScale 1.5 becomes 36dp.
    val size = dimensionResource(id = dimenRes) * fontScale
    return this.size(size)
}

/**
 * Scale an icon based on fontScale
 */
@Composable
fun Modifier.scalableDrawableRes(
    @DrawableRes drawableRes: Int
): Modifier {
    val fontScale = LocalDensity.current.fontScale
    val imageVector = ImageVector.vectorResource(id = drawableRes)
    // The vector is loaded only to read its default size, and each side is scaled separately, so a
    // 24x16dp vector at fontScale 2 gives 48x32dp and keeps its aspect ratio.
    val width = imageVector.defaultWidth * fontScale
    val height = imageVector.defaultHeight * fontScale
    return this.size(width = width, height = height)
}

/**
 * Scale a size in dp based on fontScale
 */
@Composable
fun Modifier.scalableSizeDp(
    initialSize: Float
): Modifier {
    val fontScale = LocalDensity.current.fontScale
    // initialSize is taken as dp, so 16f at fontScale 1.25 gives 20dp.
    val size = fontScale * initialSize
    return this.size(size.dp)
}

/**
 * Draws a border around the element while it is focused; with [showBoldBorder] a second border
 * in the secondary color is drawn inside it.
 */
@Composable
fun Modifier.visibleFocusBorder(
    color: Color? = null,
    showBoldBorder: Boolean = false
): Modifier = composed {
    // An unknown flavor throws here, during composition.
    val theme = FocusBorderTheme.value
    val borderWidth = theme.borderWidth
    val defaultBorderColor = color ?: theme.activeBorderColor
    val boldBorderWidth = theme.boldBorderWidth
    val cornerRadius = theme.cornerRadius

    // Color of the inner border drawn when the bold border is shown
    val secondaryBorderColor = AppTheme.colors.outline
    // composed gives each modified element its own remembered flag, which starts false, so nothing
    // is drawn until the first focus event.
    var focused by remember { mutableStateOf(false) }

    // The focus listener comes before any border so it stays attached whichever branch runs below.
    val modifier = this.onFocusChanged {
        focused = it.isFocused
    }

    if (!focused)
        modifier
    else if (showBoldBorder)
        // This draws the outer border, pads by borderWidth to step inside it, then draws the inner
        // border; with the theme defaults that is 2dp plus 2dp, and the padding also shrinks the
        // content.
        modifier.border(
            width = borderWidth,
            color = defaultBorderColor,
            shape = RoundedCornerShape(cornerRadius)
        ).padding(borderWidth).border(
            width = boldBorderWidth,
            color = secondaryBorderColor,
            shape = RoundedCornerShape(cornerRadius)
        )
    else
        modifier.border(
            width = borderWidth,
            color = defaultBorderColor,
            shape = RoundedCornerShape(cornerRadius)
        )
}

fun Modifier.withCollectionInfo(rowCount: Int, columnCount: Int): Modifier {
    return semantics {
        collectionInfo = CollectionInfo(rowCount, columnCount)
    }
}

fun Modifier.withCollectionItemInfo(index: Int): Modifier {
    return semantics(mergeDescendants = true) {
        // The arguments are rowIndex, rowSpan, columnIndex and columnSpan, so index 3 becomes row
        // 3, column 0 of a single-column list, and the item's children merge into one entry.
        collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
    }
}

fun Modifier.contentDescription(
    contentDescription: String,
    mergeDescendants: Boolean = false
): Modifier = this.then(Modifier.semantics(mergeDescendants) {
    this.contentDescription = contentDescription
})

fun Modifier.contentDescriptionWithRole(
    contentDescription: String,
    role: Role,
    mergeDescendants: Boolean = false
): Modifier = this.then(Modifier.semantics(mergeDescendants) {
    this.contentDescription = contentDescription
    this.role = role
})

fun Modifier.errorMessage(
    isError: Boolean,
    errorMessage: String,
    mergeDescendants: Boolean = false
): Modifier = semantics(mergeDescendants) {
    // When isError is false, no error is set, but the semantics node and any merging it requests
    // are still added.
    if (isError) {
        error(errorMessage)
    }
}

fun Modifier.hideFromAccessibility(
    mergeDescendants: Boolean = false
): Modifier = semantics(mergeDescendants) {
    hideFromAccessibility()
}

/**
 * Marks the node as a heading, so screen readers can jump between headings.
 */
fun Modifier.accessibilityHeading(): Modifier = semantics {
    heading()
}

/**
 * Makes the node a container whose children screen readers traverse together, before moving on.
 */
fun Modifier.accessibilityContainer(isContainer: Boolean): Modifier = semantics {
    // Passing false sets isTraversalGroup to false explicitly rather than leaving it unset.
    isTraversalGroup = isContainer
}
