// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.module.common.date

/** A calendar date as read from a document; 0 stands for an unknown day or month. */
data class NativeDate private constructor(private val day: Int, private val month: Int, private val year: Int) {
    fun day(): Int = day

    fun month(): Int = month

    fun year(): Int = year

    companion object {
        @JvmStatic
        fun create(day: Int, month: Int, year: Int): NativeDate = NativeDate(day, month, year)
    }
}
