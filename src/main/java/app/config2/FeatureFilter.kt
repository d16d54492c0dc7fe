/*
 * Declares an enabled check and a text description per FeatureItem, for subclasses to implement.
 */
package app.config2

abstract class FeatureFilter(

) {
    abstract fun isEnabled(item: FeatureItem) : Boolean
    abstract fun getDescription(item: FeatureItem) : String
}
