package app.pnr2

import app.reactive.CompletionSignal
import app.reactive.ValueStream

/**
 * Mappings are read as a whole set. Deletion is keyed by the amadeus PNR alone.
 */
interface NonAmadeusPnrRepository {
    fun observeMappings(): ValueStream<Set<NonAmadeusBelmeTro>>

    fun clearMappings(): CompletionSignal

    fun saveMappings(mappingsToAdd: Set<NonAmadeusBelmeTro>): CompletionSignal

    fun deleteMappings(amadeusPnrs: Set<String>): CompletionSignal
}
