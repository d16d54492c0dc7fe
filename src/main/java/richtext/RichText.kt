/*
 * Builds styled text by appending a piece and spanning exactly the appended range with a style
 * from TextAppearanceSpanFactory or RoundedBackgroundSpanFactory. Most helpers capture the builder
 * length before appending, so each span is offset by that start and earlier content keeps its own
 * spans. The markup helpers strip *bold* and !!emphasis!! markers, append the plain text in a base
 * style, then lay narrower spans over the recorded content ranges. appendLineHeight differs: it
 * spans the whole builder rather than new text.
 */
package richtext

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.LineHeightSpan
import androidx.annotation.StyleRes
import app.resource.StyleIds
import logging.Logger

/**
 * Appends the first string in the regular style and the second in the default bold style, with a
 * space between them.
 */
fun SpannableStringBuilder.appendPair(
    pair: Pair<String, String>,
    appearanceFactory: TextAppearanceSpanFactory,
) {
    appendText(
        text = pair.first,
        textAppearanceSpanFactory = appearanceFactory,
    )
    // A blank first part adds no separating space, so the second part starts right where the first
    // ended.
    if (pair.first.isNotBlank()) {
        appendSpace()
    }
    appendStyledText(text = pair.second, textAppearanceSpanFactory = appearanceFactory)
}


/**
 * The newline character itself gets the lineBreakText style, so the break carries that style's
 * size rather than the neighbouring text's.
 */
fun SpannableStringBuilder.appendNewline(textAppearanceSpanFactory: TextAppearanceSpanFactory) {
    val span = textAppearanceSpanFactory.createSpan(StyleIds.lineBreakText)
    val start = length
    append("\n")
    // INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes its style, while text
    // appended after it does not, so the next append starts unstyled.
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.appendStyledText(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
    @StyleRes style: Int = StyleIds.boldText
) {
    val span = textAppearanceSpanFactory.createSpan(style)
    val start = length
    append(text)
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * Spans from index 0 over everything already in the builder, and INCLUSIVE_INCLUSIVE lets text
 * appended later at the end grow into the span too.
 */
fun SpannableStringBuilder.appendLineHeight(height: Int) {
    setSpan(
        LineHeightSpan.Standard(height),
        0, length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
}

/**
 * Removes every *x* pair, appends the result in textStyleId, then bolds each captured segment at
 * its first occurrence in the stripped text. Example: "*a* and *b*" appends "a and b" and bolds
 * start+0 to start+1 and start+6 to start+7.
 */
fun SpannableStringBuilder.appendMarkdownText(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
    @StyleRes textStyleId: Int,
    @StyleRes boldTextStyleId: Int
) {
    val boldCaptures = fun(it: MatchResult) = it.groupValues[1]
    val boldTexts = boldRegex.findAll(text).map(boldCaptures).toList()
    val formattedText = text.replace(boldRegex, "$1")
    val span = textAppearanceSpanFactory.createSpan(textStyleId)
    val start = length
    append(formattedText)
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    boldTexts.iterator().forEach { boldText ->
        val boldStartIndex = formattedText.indexOf(boldText)
        if (boldStartIndex != -1) {
            setSpan(
                textAppearanceSpanFactory.createSpan(boldTextStyleId),
                start + boldStartIndex,
                start + boldStartIndex + boldText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

fun SpannableStringBuilder.appendText(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
    @StyleRes textStyleId: Int = StyleIds.regularText
) {
    val span = textAppearanceSpanFactory.createSpan(textStyleId)
    val start = length
    append(text)
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.appendRoundedText(
    text: String,
    roundedBackgroundSpanFactory: RoundedBackgroundSpanFactory,
    @StyleRes style: Int = StyleIds.boldText,
) {
    val span = roundedBackgroundSpanFactory.createSpan(style)
    val start = length
    append(text)
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * A drawable span needs a character to replace, so one space is appended and the span covers just
 * that last character.
 */
fun SpannableStringBuilder.appendDrawable(drawableSpan: DynamicDrawableSpan) {
    append(" ")
    setSpan(drawableSpan, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.appendSpace() {
    append(" ")
}

// Only the first marked segment is stripped and styled.
fun SpannableStringBuilder.appendBoldSegment(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
    @StyleRes textStyleId: Int = StyleIds.regularText,
    @StyleRes boldTextStyleId: Int = StyleIds.boldText
) {
    // replaceFirst strips only the earliest pair, and find on the original text returns that same
    // pair, so its content is what gets bolded; any later pairs stay as literal asterisks.
    val formattedText = text.replaceFirst(boldRegex, "$1")
    val match = boldRegex.find(text)
    val boldText = match?.groupValues?.getOrNull(1)
    // Taken before appending so offsets found in formattedText map into the builder. Example: "Pay
    // *now* or *later*" appends "Pay now or *later*" and bolds start+4 to start+7.
    val start = length

    appendText(
        text = formattedText,
        textAppearanceSpanFactory = textAppearanceSpanFactory,
        textStyleId = textStyleId
    )

    boldText?.let {
        val boldStartIndex = formattedText.indexOf(it)
        if (boldStartIndex != -1) {
            setSpan(
                textAppearanceSpanFactory.createSpan(boldTextStyleId),
                start + boldStartIndex,
                start + boldStartIndex + it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/**
 * Works in two passes: *bold* pairs are stripped first, then !!emphasis!! pairs are stripped from
 * that result. Emphasis ranges already refer to the final text, while bold ranges refer to the
 * intermediate text and are shifted past the emphasis markers before them. Example: "!!Hi!! *you*"
 * gives intermediate "!!Hi!! you" with bold 7 to 10, final "Hi you" with emphasis 0 to 2, and bold
 * shifted by four markers to 3 to 6.
 */
fun SpannableStringBuilder.appendFormatted(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
    roundedBackgroundSpanFactory: RoundedBackgroundSpanFactory? = null,
    @StyleRes textStyleId: Int = StyleIds.regularText,
    @StyleRes boldTextStyleId: Int = StyleIds.boldText
) {
    val start = length
    val (formattedText, boldRanges) = parseBoldSegments(text, boldRegex)
    val (formattedText2, emphasisRanges) = parseBoldSegments(formattedText, emphasisRegex)
    // Matched in the intermediate text, the same coordinates as boldRanges, which shiftPastMarkers
    // relies on.
    val emphasisMatches = emphasisRegex.findAll(formattedText).toList()

    appendText(
        text = formattedText2,
        textAppearanceSpanFactory = textAppearanceSpanFactory,
        textStyleId = textStyleId
    )

    // A start of -1 marks content that parseBoldSegments could not locate; such ranges get no
    // span.
    boldRanges
        .filter { it.first != -1 }
        .iterator()
        .forEach {
            setSpan(
                textAppearanceSpanFactory.createSpan(boldTextStyleId),
                shiftPastMarkers(it.first, emphasisMatches) + start,
                shiftPastMarkers(it.second, emphasisMatches) + start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    emphasisRanges
        .filter { it.first != -1 }
        .iterator()
        .forEach {
            // Emphasis gets a rounded background span built from boldTextStyleId rather than a
            // plain appearance span.
            setSpan(
                roundedBackgroundSpanFactory?.createSpan(boldTextStyleId),
                it.first + start,
                it.second + start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
}

/**
 * Non-greedy, with at least one character between markers: "**" alone does not match, adjacent
 * pairs match separately, and since the dot excludes line breaks a pair never spans lines.
 */
private val boldRegex = Regex("\\*(.+?)\\*")
private val emphasisRegex = Regex("!!(.+?)!!")

// Maps a position in the bold-stripped text to the text with emphasis markers also removed.
private fun shiftPastMarkers(position: Int, matches: List<MatchResult>): Int =
    position - matches.sumOf { match ->
        listOf(match.range.first, match.range.first + 1, match.range.last - 1, match.range.last)
            .count { it < position }
    }

// Strips one marker pair per match and records where its content lands in the stripped text.
private fun parseBoldSegments(
    text: String, regex: Regex
): Pair<String, MutableList<Pair<Int, Int>>> {
    var formattedText = text
    val boldRanges = mutableListOf<Pair<Int, Int>>()
    var lastEnd = 0

    regex.findAll(text).forEach { match ->
        try {
            // Each match strips the earliest pair still in the running text, while findAll keeps
            // iterating matches of the original text.
            formattedText = formattedText.replaceFirst(regex, "$1")
            val boldText = match.groupValues.getOrNull(1) ?: ""
            // Searching from lastEnd keeps repeated content apart: "*a* *a*" yields (0,1), then
            // from index 1 in "a a" yields (2,3).
            val boldStartIndex = formattedText.indexOf(boldText, startIndex = lastEnd)
            val boldEndIndex = boldStartIndex + boldText.length
            boldRanges.add(Pair(boldStartIndex, boldEndIndex))
            lastEnd = boldEndIndex
        } catch (e: RuntimeException) {
            // A failing match is logged and skipped; ranges recorded so far are kept.
            Logger.d("Error when trying to apply bold substring: $e")
        }
    }

    return Pair(formattedText, boldRanges)
}
