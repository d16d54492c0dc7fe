/*
 * Walks an object array in order. A read past the end turns into NoSuchElementException without
 * advancing the index.
 */
package kotlin.jvm.internal

private class c_2<T>(private val array: Array<T>) : Iterator<T> {

    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun  next(): T {
        try {
            val result = array[index++]
            return result
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
