/*
 * Identifies a passenger row by list position and passenger name.
 */
package passengers

data class PassengerSectionItemId(
    internal val index: Int,
    internal val firstName: String,
    internal val lastName: String
)
