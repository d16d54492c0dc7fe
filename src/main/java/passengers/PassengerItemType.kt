/*
 * Position of a passenger row within its group, which decides which corners of its background are
 * rounded.
 */
package passengers

enum class PassengerItemType {
    FIRST, MIDDLE, LAST, SINGLE
}
