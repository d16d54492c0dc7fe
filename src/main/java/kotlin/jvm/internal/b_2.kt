/*
 * Iterates an int array from its first element to its last as unboxed ints.
 */
package kotlin.jvm.internal

internal class b_2(private val array: IntArray) : IntIterator() {

    private var index = 0

    override fun nextInt(): Int {
        try {
            val result = array[index++]
            return result
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the post-increment so a failed read leaves the index at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array.size
    }
}
