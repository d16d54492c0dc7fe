/*
 * Maps an airline IATA code to a drawable id, looked up by a name built from the code, with a
 * generic airline icon when no such drawable exists.
 */
package app.upcoming

import android.content.Context
import app.locale4.AppContextHolder
import app.resource.DrawableIds
import java.util.Locale

class AirlineIconMapper(
    private val context: Context,
    private val contextProvider: AppContextHolder,
) {

    fun getAirlineIcon(iataCode: String): Int {
        // Code "LH" becomes airline_lh; Locale.US keeps the lowercasing the same on every device
        // locale.
        val idNameFormatted = "airline_${iataCode.lowercase(Locale.US)}"
        val icon = context.resources.getIdentifier(
            idNameFormatted,
            "drawable",
            contextProvider.context.packageName
        )
        if (icon != 0) {
            return icon
        }

        // No drawable for this airline, use the generic one
        return DrawableIds.img_default_airline
    }

}
