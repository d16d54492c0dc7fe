/*
 * Renders routing-state copy text in Compose with a typography chosen by both the app flavor and
 * the RoutingState. CopyTextRes resolves a string resource and hands it to CopyText, which may
 * uppercase it, turns newlines into <br>, parses the result as HTML into an AnnotatedString whose
 * URL links open through an activity intent, and reports multi-line layouts through a callback.
 * AnnotatedCopyText renders pre-built text segments instead. Every entry point gets its style from
 * copyTextStyle, which reads AppTheme.flavor and delegates to one of five per-flavor lookups
 * covering the same nine states.
 */
package flight.routing.state

import android.content.Context
import androidutil.createViewIntent
import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import app.richtext.AnnotatedText
import app.richtext.TextSegment
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import logging.ErrorLog
import designsystem.AppTheme
import flight.routing.state.RoutingStateBase.RoutingState
import flight.routing.state.RoutingStateBase.RoutingState.Empty
import flight.routing.state.RoutingStateBase.RoutingState.Fallback
import flight.routing.state.RoutingStateBase.RoutingState.MultiLeg
import flight.routing.state.RoutingStateBase.RoutingState.SingleLeg
import java.util.Locale

/**
 * Maps each of the nine routing states to its copy style in the app.theme3 typography used by the
 * "az" flavor.
 */
@Composable
private fun azCopyTextStyle(type: RoutingState): TextStyle {
    val style: TextStyle
    if (type == Error) {
        style = app.theme3.AppTypography.errorCopyText
    } else if (type == Idle) {
        style = app.theme3.AppTypography.idleCopyText
    } else if (type == Unavailable) {
        style = app.theme3.AppTypography.unavailableCopyText
    } else if (type == Success) {
        style = app.theme3.AppTypography.successCopyText
    } else if (type == Loading) {
        style = app.theme3.AppTypography.loadingCopyText
    } else if (type == Empty) {
        style = app.theme3.AppTypography.emptyCopyText
    } else if (type == Fallback) {
        style = app.theme3.AppTypography.fallbackCopyText
    } else if (type == SingleLeg) {
        style = app.theme3.AppTypography.singleLegCopyText
    } else {
        if (type != MultiLeg) {
            // MultiLeg is checked last, so a state outside the nine throws here instead of
            // silently getting a default style.
            throw NoWhenBranchMatchedException()
        }
        style = app.theme3.AppTypography.multiLegCopyText
    }
    return style
}

// Picks the copy text style of the current app flavor.
@Composable
private fun copyTextStyle(type: RoutingState): TextStyle {
    val style: TextStyle
    // An unknown flavor throws UnsupportedFlavorException. Adding a flavor needs both a branch
    // here and a matching per-flavor lookup.
    when (AppTheme.flavor) {
        "az" -> style = azCopyTextStyle(type)
        "lh" -> style = lhCopyTextStyle(type)
        "os" -> style = osCopyTextStyle(type)
        "lx" -> style = lxCopyTextStyle(type)
        "sn" -> style = snCopyTextStyle(type)
        else -> throw UnsupportedFlavorException(AppTheme.flavor)
    }
    return style
}

/**
 * True only for the Idle state under the "sn" flavor. CopyText uses it to uppercase that text
 * unless the caller passes allowUpperCase = false.
 */
private val RoutingState.isUpperCaseText: Boolean
    @Composable get() = this == Idle && AppTheme.flavor == "sn"

/**
 * Same nine-state mapping for the "lh" flavor, taken from the dark typography set.
 */
@Composable
private fun lhCopyTextStyle(type: RoutingState): TextStyle {
    val textStyle: TextStyle
    if (type == Error) {
        textStyle = lhtheme.DarkTypography.errorCopyText
    } else if (type == Idle) {
        textStyle = lhtheme.DarkTypography.idleCopyText
    } else if (type == Unavailable) {
        textStyle = lhtheme.DarkTypography.unavailableCopyText
    } else if (type == Success) {
        textStyle = lhtheme.DarkTypography.successCopyText
    } else if (type == Loading) {
        textStyle = lhtheme.DarkTypography.loadingCopyText
    } else if (type == Empty) {
        textStyle = lhtheme.DarkTypography.emptyCopyText
    } else if (type == Fallback) {
        textStyle = lhtheme.DarkTypography.fallbackCopyText
    } else if (type == SingleLeg) {
        textStyle = lhtheme.DarkTypography.singleLegCopyText
    } else {
        if (type != MultiLeg) {
            throw NoWhenBranchMatchedException()
        }
        textStyle = lhtheme.DarkTypography.multiLegCopyText
    }
    return textStyle
}

/**
 * Same nine-state mapping for the "lx" flavor, taken from ui.theme.AppTypography.
 */
@Composable
private fun lxCopyTextStyle(type: RoutingState): TextStyle {
    val textStyle: TextStyle
    if (type == Error) {
        textStyle = ui.theme.AppTypography.errorCopyText
    } else if (type == Idle) {
        textStyle = ui.theme.AppTypography.idleCopyText
    } else if (type == Unavailable) {
        textStyle = ui.theme.AppTypography.unavailableCopyText
    } else if (type == Success) {
        textStyle = ui.theme.AppTypography.successCopyText
    } else if (type == Loading) {
        textStyle = ui.theme.AppTypography.loadingCopyText
    } else if (type == Empty) {
        textStyle = ui.theme.AppTypography.emptyCopyText
    } else if (type == Fallback) {
        textStyle = ui.theme.AppTypography.fallbackCopyText
    } else if (type == SingleLeg) {
        textStyle = ui.theme.AppTypography.singleLegCopyText
    } else {
        if (type != MultiLeg) {
            throw NoWhenBranchMatchedException()
        }
        textStyle = ui.theme.AppTypography.multiLegCopyText
    }
    return textStyle
}

/**
 * Same nine-state mapping for the "os" flavor, taken from OsTypography.
 */
@Composable
private fun osCopyTextStyle(type: RoutingState): TextStyle {
    val textStyle: TextStyle
    if (type == Error) {
        textStyle = designsystem.theme.OsTypography.errorCopyText
    } else if (type == Idle) {
        textStyle = designsystem.theme.OsTypography.idleCopyText
    } else if (type == Unavailable) {
        textStyle = designsystem.theme.OsTypography.unavailableCopyText
    } else if (type == Success) {
        textStyle = designsystem.theme.OsTypography.successCopyText
    } else if (type == Loading) {
        textStyle = designsystem.theme.OsTypography.loadingCopyText
    } else if (type == Empty) {
        textStyle = designsystem.theme.OsTypography.emptyCopyText
    } else if (type == Fallback) {
        textStyle = designsystem.theme.OsTypography.fallbackCopyText
    } else if (type == SingleLeg) {
        textStyle = designsystem.theme.OsTypography.singleLegCopyText
    } else {
        if (type != MultiLeg) {
            throw NoWhenBranchMatchedException()
        }
        textStyle = designsystem.theme.OsTypography.multiLegCopyText
    }
    return textStyle
}

/**
 * Same nine-state mapping for the "sn" flavor, taken from app.calvizo.TextStyles.
 */
@Composable
private fun snCopyTextStyle(type: RoutingState): TextStyle {
    val textStyle: TextStyle
    if (type == Error) {
        textStyle = app.calvizo.TextStyles.errorCopyText
    } else if (type == Idle) {
        textStyle = app.calvizo.TextStyles.idleCopyText
    } else if (type == Unavailable) {
        textStyle = app.calvizo.TextStyles.unavailableCopyText
    } else if (type == Success) {
        textStyle = app.calvizo.TextStyles.successCopyText
    } else if (type == Loading) {
        textStyle = app.calvizo.TextStyles.loadingCopyText
    } else if (type == Empty) {
        textStyle = app.calvizo.TextStyles.emptyCopyText
    } else if (type == Fallback) {
        textStyle = app.calvizo.TextStyles.fallbackCopyText
    } else if (type == SingleLeg) {
        textStyle = app.calvizo.TextStyles.singleLegCopyText
    } else {
        if (type != MultiLeg) {
            throw NoWhenBranchMatchedException()
        }
        textStyle = app.calvizo.TextStyles.multiLegCopyText
    }
    return textStyle
}

/**
 * Segment-based variant: the same state style is used for plain and annotated segments, and only
 * the color differs between them.
 */
@Composable
fun AnnotatedCopyText(
    annotatedText: List<TextSegment>,
    type: RoutingState,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.onSurface,
    annotationColor: Color = AppTheme.colors.onSurface,
    textAlign: TextAlign? = null,
) {
    // Both calls resolve the same base style, so annotation segments keep the plain text's size
    // and weight and change only their color.
    val textStyle = copyTextStyle(type).copy(color = color)
    val annotationStyle = copyTextStyle(type).copy(color = annotationColor)
    AnnotatedText(
        modifier = modifier,
        annotatedText = annotatedText,
        textAlign = textAlign,
        style = textStyle,
        annotationStyle = annotationStyle,
    )
}

/**
 * Renders a plain or lightly marked-up string. Any HTML tags in the text are interpreted, and URL
 * links become tappable.
 */
@Composable
fun CopyText(
    text: String,
    type: RoutingState,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.onSurface,
    textAlign: TextAlign? = null,
    onMultiLine: (Boolean) -> Unit = {},
    allowUpperCase: Boolean = true,
) {
    // Locale.ROOT keeps the case mapping independent of the device language, so the Turkish dotted
    // i rule does not apply. For example, "sn" plus Idle turns "Gate b12" into "GATE B12".
    val displayText = if (allowUpperCase && type.isUpperCaseText) {
        text.uppercase(Locale.ROOT)
    } else {
        text
    }
    // Line breaks have to survive the HTML parsing.
    val htmlText = displayText.replace("\n", "<br>")
    // The context is captured during composition so the link listener can start an activity later,
    // when it runs outside composition.
    val context = LocalContext.current
    // For example, "Gate\nB12" arrives here as "Gate<br>B12" and renders on two lines. A raw
    // newline would be treated as plain HTML whitespace.
    val annotatedString = AnnotatedString.fromHtml(
        htmlText,
        linkInteractionListener = { link -> openLink(context, link) },
    )
    // The explicit color argument takes precedence over the style's color whenever it is
    // specified, which the onSurface default always is.
    Text(
        text = annotatedString,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = copyTextStyle(type),
        onTextLayout = { textLayoutResult -> onTextLayout(onMultiLine, textLayoutResult) },
    )
}

/**
 * onMultiLine is not forwarded, so text rendered from a resource always uses CopyText's no-op
 * callback.
 */
@Composable
fun CopyTextRes(
    @StringRes textRes: Int,
    type: RoutingState,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.onSurface,
    textAlign: TextAlign? = null,
    allowUpperCase: Boolean = true,
) {
    CopyText(
        stringResource(textRes),
        type,
        modifier,
        color,
        textAlign,
        allowUpperCase = allowUpperCase,
    )
}

/**
 * Only URL annotations are acted on, and other link kinds are ignored. Any throwable from
 * startActivity, such as no app being able to view the URL, is reported to ErrorLog and swallowed,
 * so a tap never crashes the screen.
 */
private fun openLink(context: Context, link: LinkAnnotation) {
    (link as? LinkAnnotation.Url)?.url?.let { url ->
        runCatching { context.startActivity(createViewIntent(url)) }
            .onFailure { ErrorLog.report(it) }
    }
}

/**
 * Runs after every layout pass, so the callback can fire more than once for the same text.
 */
private fun onTextLayout(onMultiLine: (Boolean) -> Unit, textLayoutResult: TextLayoutResult) {
    // The callback only ever receives true. A one-line layout, including one that follows a
    // multi-line layout, produces no call, so callers must treat "no call" as single-line.
    if (textLayoutResult.lineCount > 1) {
        onMultiLine(true)
    }
}
