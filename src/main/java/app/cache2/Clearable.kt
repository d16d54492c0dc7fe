/*
 * A contract for objects whose state can be cleared without a result.
 */
package app.cache2

interface Clearable {
    fun clear()
}
