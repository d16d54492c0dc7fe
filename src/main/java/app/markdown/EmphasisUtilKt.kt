package app.markdown

import kotlin.ranges.IntRange

/** Regex to detect emphasis text wrapped in asterisks. */
private val emphasisPattern = "\\*(.+?)\\*".toRegex()

/**
 * Finds the range of the first emphasis text within the string.
 *
 * Identifies text wrapped in asterisks and returns the range the content occupies once the
 * markers are stripped.
 *
 * @receiver The string to search for emphasis text.
 * @return An IntRange containing the start and end of the emphasis content, or `0..0` if none.
 */
fun String.findEmphasisRange(): IntRange {
    // The lazy `.+?` stops at the nearest closing asterisk, so "*a* and *b*" matches "*a*" only.
    // At least one character is required, so "**" never matches, and `.` does not span newlines.
    val matcher = emphasisPattern.find(this)

    // Example: in "a*bc*d" the match spans 1..4, giving 1..2, which is "bc" in "abcd".
    return if (matcher != null) {
        // Emphasis items have an asterisk on each end.  Once they are stripped the
        // content starts where the opening asterisk was and ends two characters
        // before the closing one.
        IntRange(matcher.range.first, matcher.range.last - 2)
    } else {
        // A one-character emphasis at the start, like "*a*", also yields 0..0.
        0..0
    }
}

/**
 * Strips asterisk emphasis markers from the string.
 *
 * Removes the asterisks surrounding emphasized text while preserving the content inside.
 *
 * @receiver The string containing emphasis markers.
 * @return A new string with emphasis markers removed.
 */
fun String.stripEmphasis(): String = this.replace(emphasisPattern, "$1")

/**
 * Same result as stripEmphasis; every emphasis run is stripped, not only the first.
 */
fun String.removeEmphasisMarkers(): String = stripEmphasis()
