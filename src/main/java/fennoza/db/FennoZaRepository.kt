/*
 * Saves and deletes FennoZaDb lists as Rx Completable operations.
 */
package fennoza.db

import io.reactivex.rxjava3.core.Completable

interface FennoZaRepository {
    fun saveValleVel(valleVel: List<FennoZaDb>): Completable

    fun deleteValleVel(): Completable
}
