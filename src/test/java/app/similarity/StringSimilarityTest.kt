/*
 * Checks that StringSimilarity scores a gate name higher against its own gate than against
 * another, for both prefixed and number-only names, and that levenshteinDistance counts
 * single-character edits.
 */
package app.similarity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StringSimilarityTest {

    @Test
    fun gateNameMatchesItsOwnGateBeforeOtherGates() {
        val own = StringSimilarity.similarity("A10", "Gate A10")
        val other = StringSimilarity.similarity("A10", "Gate B22")
        assertTrue("own=$own other=$other", own > other)
    }

    @Test
    fun numberOnlyGateMatchesItsOwnNumberBeforeAnother() {
        val own = StringSimilarity.similarity("15", "15")
        val other = StringSimilarity.similarity("15", "16")
        assertTrue("own=$own other=$other", own > other)
    }

    @Test
    fun levenshteinCountsEdits() {
        // Turning kitten into sitting takes two substitutions (k to s, e to i) and one insertion
        // (g), so 3; two empty strings need no edit.
        assertEquals(3, StringSimilarity.levenshteinDistance("kitten", "sitting"))
        assertEquals(0, StringSimilarity.levenshteinDistance("", ""))
    }
}
