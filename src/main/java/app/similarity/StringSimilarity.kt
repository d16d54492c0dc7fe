/*
 * Scores how closely an input resembles a candidate label of letters plus a number, such as a gate
 * name. similarity returns 1.0 when either string lies inside a range written in the other.
 * Otherwise it weights edit distance, letter overlap, Soundex equality, numeric closeness and
 * keywords in rhs into one score; the other functions are its stateless helpers.
 */
package app.similarity

import kotlin.math.abs
import kotlin.math.min

object StringSimilarity {

    fun similarity(lhs: String, rhs: String): Double {
        // Only leading zeros of the whole string are removed, then letters and digits are gathered
        // separately, so "a1b2" gives ("ab", "12").
        val (aLetters, aNum) = splitLettersAndDigits(stripLeadingZeros(lhs.lowercase()))
        val (bLetters, bNum) = splitLettersAndDigits(stripLeadingZeros(rhs.lowercase()))

        if (matchesRouteRange(lhs, rhs) || matchesRouteRange(rhs, lhs)) {
            return 1.0
        }

        // The raw strings are compared, so case differences count as edits; a distance of 3 gives
        // 0.25.
        val lev = 1.0 / (levenshteinDistance(lhs, rhs) + 1)
        val cjs = characterJaccard(aLetters, bLetters)
        val ngram = ngramSimilarity(aLetters, bLetters)
        val phonetic = if (soundex(aLetters) == soundex(bLetters)) 1.0 else 0.0
        val numProx = when {
            aNum == bNum -> 1.0
            else -> maxOf(0.0, 1.0 - abs((aNum.toIntOrNull() ?: 0) - (bNum.toIntOrNull() ?: 0)) / 10.0)
        }
        val terminalMatch = if (listOf("gate", "shuttle", "bus stop").any { rhs.contains(it, ignoreCase = true) }) 1.0 else 0.0
        val prefix = if (aLetters == bLetters) 1.0 else 0.1
        // Only rhs is checked for the keywords; with one present the sum reaches at most 1.9, and
        // without one it is capped at 0.75.
        val nonTerminalPenalty = if (listOf("gate", "shuttle", "bus stop").any { rhs.contains(it, ignoreCase = true) }) 1.0 else 0.5

        return nonTerminalPenalty * (0.1 * lev + 0.1 * cjs + 0.05 * ngram + 0.05 * phonetic + 0.4 * terminalMatch + 0.6 * numProx + 0.6 * prefix)
    }

    fun characterJaccard(lhs: String, rhs: String): Double {
        val set1 = lhs.toSet()
        val set2 = rhs.toSet()
        val intersection = set1 intersect set2
        val union = set1 union set2
        // Two empty inputs count as identical.
        return if (union.isEmpty()) 1.0 else intersection.size.toDouble() / union.size
    }

    fun levenshteinDistance(lhs: String, rhs: String): Int {
        // dp holds the previous row and starts as the distances from an empty lhs prefix, so an
        // empty lhs returns rhs.length.
        val dp = IntArray(rhs.length + 1) { it }
        val newDp = IntArray(rhs.length + 1)

        for (i in lhs.indices) {
            newDp[0] = i + 1
            for (j in rhs.indices) {
                val cost = if (lhs[i] == rhs[j]) 0 else 1
                newDp[j + 1] = min(
                    dp[j] + cost,
                    min(newDp[j] + 1, dp[j + 1] + 1)
                )
            }
            System.arraycopy(newDp, 0, dp, 0, newDp.size)
        }

        return dp[rhs.length]
    }

    fun ngramSimilarity(lhs: String, rhs: String, length: Int = 2): Double {
        fun ngrams(s: String): Set<String> {
            // Spaces pad both ends so edge characters form their own grams: "ab" becomes " ab ",
            // giving " a", "ab" and "b ".
            val padded = s.padStart(length - 1).padEnd(s.length + length - 1)
            return (0..padded.length - length).map { padded.substring(it, it + length) }.toSet()
        }
        val set1 = ngrams(lhs)
        val set2 = ngrams(rhs)
        val intersection = set1 intersect set2
        val union = set1 union set2
        return if (union.isEmpty()) 1.0 else intersection.size.toDouble() / union.size
    }

    fun stripLeadingZeros(string: String): String {
        return string.replace(Regex("^0+"), "")
    }

    fun splitLettersAndDigits(string: String): Pair<String, String> {
        val letters = string.filter { it.isLetter() }
        val digits = string.filter { it.isDigit() }
        return Pair(letters, digits)
    }

    fun soundex(string: String): String {
        val chars = string.uppercase().filter { it.isLetter() }
        if (chars.isEmpty()) return ""

        val code = StringBuilder()
        code.append(chars[0])
        val mapping = mapOf(
            'B' to '1', 'F' to '1', 'P' to '1', 'V' to '1',
            'C' to '2', 'G' to '2', 'J' to '2', 'K' to '2', 'Q' to '2', 'S' to '2', 'X' to '2', 'Z' to '2',
            'D' to '3', 'T' to '3',
            'L' to '4',
            'M' to '5', 'N' to '5',
            'R' to '6'
        )
        // Unmapped letters are skipped without resetting lastCode, so "BOB" codes as B000.
        var lastCode = mapping[chars[0]] ?: '0'

        for (char in chars.drop(1)) {
            val d = mapping[char]
            if (d != null && d != lastCode) {
                code.append(d)
                lastCode = d
            }
            if (code.length == 4) break
        }
        // Codes are cut or zero-padded to four characters.
        return code.toString().padEnd(4, '0')
    }

    // True when lhs lies inside a range such as "A1-A10" given in rhs (same letters, number within bounds).
    fun matchesRouteRange(lhs: String, rhs: String): Boolean {
        // Removing "gates" lets "Gates A1-A10" parse as "a1-a10".
        val cleanCandidate = rhs.lowercase().replace("gates", "").trim()
        val cleanInput = lhs.lowercase()

        val inputParsed = splitLettersAndDigits(stripLeadingZeros(cleanInput))
        val inputLetters = inputParsed.first
        val inputNum = inputParsed.second

        val rangeParts = cleanCandidate.split("-").map { it.trim() }
        if (rangeParts.size == 2) {
            val (startLetters, startNum) = splitLettersAndDigits(stripLeadingZeros(rangeParts[0]))
            val (endLetters, endNum) = splitLettersAndDigits(stripLeadingZeros(rangeParts[1]))
            if (inputLetters == startLetters && inputLetters == endLetters) {
                val startInt = startNum.toIntOrNull()
                val endInt = endNum.toIntOrNull()
                val inputInt = inputNum.toIntOrNull()
                // Bounds are inclusive and both ends must share the input's letters, so "A5"
                // matches "A1-A10" while "B5" and "A11" do not.
                if (startInt != null && endInt != null && inputInt != null && inputInt in startInt..endInt) {
                    return true
                }
            }
        }
        return false
    }
}
