/*
 * Declares reactive storage for PNR mappings: a Flowable of the current set, plus Completable
 * clear, save and delete-by-Amadeus-PNR operations.
 */
package app.pnr2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface NonAmadeusPnrRepository {
    fun observeMappings(): Flowable<Set<NonAmadeusBelmeTro>>

    fun clearMappings(): Completable

    fun saveMappings(mappingsToAdd: Set<NonAmadeusBelmeTro>): Completable

    fun deleteMappings(amadeusPnrs: Set<String>): Completable
}
