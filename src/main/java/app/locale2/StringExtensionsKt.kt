/*
 * String helpers for case-insensitive matching that returns index ranges, truncation with an
 * ellipsis, diacritic stripping, and defaults for null or blank strings. The ranges from findAll,
 * findFirst and findRange end one past the last matched character. For example, "cat" in "a cat"
 * gives 2..5.
 */
package app.locale2

import java.text.Normalizer

fun String.joinChars(separator: String): String = this.toList().joinToString(separator)

/**
 * Checks only the first case-insensitive match. "Nonfiction fiction" with "fiction" finds index 3,
 * which follows 'n', so the result is false even though a later word matches.
 */
fun String.startsWithWord(substring: String): Boolean {
    val index = this.indexOf(substring, startIndex = 0, ignoreCase = true)

    return if (index != -1) {
        if (index != 0) {
            this[index - 1].isWhitespace()
        } else {
            true
        }
    } else {
        false
    }
}

/**
 * A string whose length equals threshold is cut too: "abcde" with 5 becomes "abcd...". The
 * threshold must be at least 1, or substring throws.
 */
fun String.truncate(threshold: Int): String =
    if (this.length < threshold) this
    else {
        this.substring(startIndex = 0, endIndex = threshold - 1) +
                "..."
    }

fun String.findAll(substring: String): List<IntRange> {
    val matches = mutableListOf<IntRange>()
    var indexOfResult = this.indexOf(substring, startIndex = 0, ignoreCase = true)

    // The empty-substring check stops an endless loop, since indexOf would keep finding the same
    // empty match.
    while (indexOfResult != -1 && substring.isNotEmpty()) {
        val lastIndex = indexOfResult + substring.length
        matches.add(indexOfResult..lastIndex)
        // The search resumes after the whole match, so matches never overlap: "aaa" with "aa"
        // gives only 0..2.
        indexOfResult = this.indexOf(substring, startIndex = lastIndex, ignoreCase = true)
    }

    return matches
}

/**
 * Matches only at the start, ignoring case: "Cat" in "catalog" gives 0..3.
 */
fun String.findFirst(substring: String): IntRange =
    if (this.startsWith(substring, ignoreCase = true)) {
        0..substring.length
    } else {
        IntRange.EMPTY
    }

fun Char.isAsciiLetter(): Boolean = (this in 'A'..'Z') || (this in 'a'..'z')

fun String.removeDiacritics(uppercase: Boolean = true): String {
    // NFD splits characters such as é into a base letter plus a combining mark. Letters like Ø and
    // Ł do not decompose, so they are mapped by hand below.
    val strippedDiacriticals = StringBuilder(Normalizer.normalize(this, Normalizer.Form.NFD))
    for (i in 0 until strippedDiacriticals.length) {
        when (strippedDiacriticals[i]) {
            'Ø' -> strippedDiacriticals.setCharAt(i, 'O')
            'ø' -> strippedDiacriticals.setCharAt(i, 'o')
            'Ł' -> strippedDiacriticals.setCharAt(i, 'L')
            'ł' -> strippedDiacriticals.setCharAt(i, 'l')
        }
    }
    // Strips every combining mark left by NFD. The later uppercase() uses the default locale.
    val stripped = strippedDiacriticals
        .toString()
        .replace("\\p{M}".toRegex(), "")

    return if (uppercase) stripped.uppercase() else stripped
}

/** Returns [this] if not null/[newValue] otherwise */
fun String?.ifNull(newValue: String): String {
    // Same result as this ?: newValue.
    val notNullString = if (this.isNull) null else this
    return notNullString ?: newValue
}

/** Returns [this] if **not** blank/[newValue] otherwise */
fun String?.ifBlankOr(newValue: String): String =
    if (this.isNullOrBlank()) {
        newValue
    } else {
        this
    }

/**
 * Replaces all space characters with non breaking space characters [\u00A0].
 * */
fun String.nonBreakingSpaces(): String = this.replace(' ', '\u00A0')

/** Returns the range of the substring we are looking for in a given string */
fun String.findRange(substring: String): IntRange {
    // Case-sensitive. When the substring is absent, indexOf gives -1, so "x" yields -1..0.
    val startIndex = indexOf(substring)
    return startIndex..startIndex + substring.length
}

/**
 * Will return null if a string is null or blank
 */
fun String?.nullIfBlank(): String? =
    if (this == null) {
        null
    } else if (this.isBlank()) {
        null
    } else {
        this
    }
