/*
 * Open HashMap of String keys to String values, with empty companion.
 */
package app.mapper

open class StringMap : HashMap<String, String>() {
    companion object
}
