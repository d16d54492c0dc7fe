/*
 * Converts irregularity options between a list and a comma-separated string of their enum names.
 */
package app.bounds2

import app.journey.IrregOption

internal class IrregOptionsConverter {

    fun parseIrregOptions(irregOptionsDB: String?): List<IrregOption> {
        return when {
            irregOptionsDB.isNullOrEmpty() -> emptyList()

            else -> irregOptionsDB.split(",")?.map {
                // valueOf throws for any piece that is not an exact constant name, such as one
                // with spaces or an empty piece from a stray comma.
                IrregOption.valueOf(it)
            } ?: emptyList()
        }
    }

    fun formatIrregOptions(irregOptions: List<IrregOption>): String {
        return irregOptions.joinToString(separator = ",") { it.name }
    }
}
