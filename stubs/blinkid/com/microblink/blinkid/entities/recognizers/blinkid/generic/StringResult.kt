// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic

import com.microblink.blinkid.geometry.Rectangle

/** A field read in one or more alphabets, with where and on which side each was found. */
class StringResult {
    private class Entry(val value: String, val location: Rectangle?, val side: Side?)

    private val entries = HashMap<AlphabetType, Entry>()

    fun set(alphabet: AlphabetType, value: String, location: Rectangle?, side: Side?) {
        entries[alphabet] = Entry(value, location, side)
    }

    /** The first non-empty value, Latin first. */
    val value: String
        get() = getValue(AlphabetType.Latin).ifEmpty {
            entries.values.map { it.value }.firstOrNull { it.isNotEmpty() } ?: ""
        }

    fun getValue(alphabet: AlphabetType): String = entries[alphabet]?.value ?: ""

    fun getLocation(alphabet: AlphabetType): Rectangle? = entries[alphabet]?.location

    fun getSide(alphabet: AlphabetType): Side? = entries[alphabet]?.side
}
