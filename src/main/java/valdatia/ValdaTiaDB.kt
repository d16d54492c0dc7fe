package valdatia

import app.booking.emptyString

data class ValdaTiaDB(
    val id: String,
    val loungesIataCode: String,
    val name: String,
    val type: String?,
    val access: String?,
    val openingHours: String?,
    val description: String?,
    val location: String?,
    val membership: String?,
    val highlights: String?
) {
    /**
     * Leaves type, description and location null but other text fields empty, so the mapper turns
     * access into an empty list.
     */
    constructor() : this(
        emptyString(),
        emptyString(),
        emptyString(),
        null,
        emptyString(),
        emptyString(),
        null,
        null,
        emptyString(),
        emptyString()
    )

    companion object {
        val EMPTY = ValdaTiaDB()
    }

    object ColumnNames {
        /** Room's column for [loungesIataCode], which ties each row to its lounge (LoungeDBRel). */
        const val LOUNGE_IATA_CODE = "loungesIataCode"
    }
}
