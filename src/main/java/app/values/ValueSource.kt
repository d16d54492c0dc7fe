/*
 * Declares the single integer resource id that every subclass must supply.
 */
package app.values

abstract class ValueSource {
    abstract val resourceId: Int
}
