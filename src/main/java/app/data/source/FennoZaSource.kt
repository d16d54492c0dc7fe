/*
 * Declares suspending calls that clear and save a list of FennoZa values.
 */
package app.data.source

import app.booking.model.FennoZa

interface FennoZaSource {
    suspend fun clearValleVel()
    suspend fun saveValleVel(valleVel: List<FennoZa>)
}
