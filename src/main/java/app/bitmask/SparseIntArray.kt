/*
 * Stores values in ten slots and marks each written id with a bit in an Int mask, and the named
 * getters and getOrDefault return a slot only while its bit is set, otherwise a fixed fallback.
 */
package app.bitmask

/**
 * Ten int slots, with a bitmask recording which of them have been set.
 */
class SparseIntArray {
    private var values: Int = 0

    private val slots = IntArray(10)

    /**
     * Reads the slot without checking the mask, so an unset slot yields 0.
     */
    operator fun get(id: Int) = slots[id]

    val slot4
        get() = if (isSet(4)) {
            slots[4]
        } else Int.MAX_VALUE

    val slot1
        get() = if (isSet(1)) {
            slots[1]
        } else -1

    val slot7
        get() = if (isSet(7)) {
            slots[7]
        } else 0xFFFF

    fun getOrDefault(defaultValue: Int): Int {
        return if (isSet(5)) {
            slots[5]
        } else defaultValue
    }

    fun isSet(id: Int): Boolean {
        return values and (1 shl id) != 0
    }

    fun putAll(other: SparseIntArray) {
        for (i in 0 until slots.size) {
            if (other.isSet(i)) {
                put(i, other[i])
            }
        }
    }

    /**
     * Ids outside 0 to 9 are dropped without error, and the array itself is returned for chaining.
     */
    fun put(id: Int, value: Int) = apply {
        if (id in 0 until slots.size) {
            values = values or (1 shl id)
            slots[id] = value
        }
    }

    /**
     * Counts the set bits, so putting ids 1 and 4, then 4 again, gives 2.
     */
    val size: Int
        get() = values.countOneBits()

    companion object
}
