/*
 * Stores NonAmadeusBelmeTro mappings as one JSON array in SecurePreferences under a single key.
 * observeMappings decodes it; saveMappings and deleteMappings take its first value, merge or
 * filter it, and rewrite the whole array.
 */
package belmetro

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import androidx.datastore.preferences.core.stringPreferencesKey
import app.pnr2.NonAmadeusBelmeTro
import app.pnr2.NonAmadeusPnrRepository
import com.squareup.moshi.Types
import json.JsonAdapter
import security.encryption.SecurePreferences
import java.lang.reflect.ParameterizedType

internal class BelmeTroStore(
    private val securePreferences: SecurePreferences,
    private val jsonAdapter: JsonAdapter,
) :
    NonAmadeusPnrRepository {

    /**
     * A null decode becomes an empty set, and a stream error is replaced by one empty set, after
     * which the stream ends.
     */
    override fun observeMappings(): Flowable<Set<NonAmadeusBelmeTro>> {
        return securePreferences.observe(key = NON_AMADEUS_PNR_MAPPING_KEY)
            .map { mappingsJson ->
                jsonAdapter.fromJson<Set<NonAmadeusBelmeTro>>(mappingsJson, dataType) ?: emptySet()
            }
            .onErrorReturnItem(emptySet())
    }

    /**
     * Union with the stored set, so an added mapping equal to a stored one is kept once.
     */
    override fun saveMappings(mappingsToAdd: Set<NonAmadeusBelmeTro>): Completable {
        return observeMappings()
            .firstOrError()
            .flatMapCompletable { storedMappings ->
                val allMappings = storedMappings + mappingsToAdd
                // Only serialization and the write are covered by the inner onErrorComplete; an
                // error from firstOrError still reaches the caller.
                Single.fromCallable { allMappings.serializeMappings() }
                    .flatMapCompletable { mappingsJson ->
                        securePreferences.put(key = NON_AMADEUS_PNR_MAPPING_KEY, value = mappingsJson)
                    }
                    .onErrorComplete()
            }
    }

    /**
     * Removes every mapping whose amadeusPnr is in the set, e.g. stored A and B with input {A}
     * keeps only B; an empty input rewrites the mappings unchanged.
     */
    override fun deleteMappings(amadeusPnrs: Set<String>): Completable {
        return observeMappings()
            .firstOrError()
            .flatMapCompletable { storedMappings ->
                val mappingsToKeep = storedMappings.filterNot { it.amadeusPnr in amadeusPnrs }

                Single.fromCallable { mappingsToKeep.serializeFilteredMappings() }
                    .flatMapCompletable { mappingsJson ->
                        securePreferences.put(key = NON_AMADEUS_PNR_MAPPING_KEY, value = mappingsJson)
                    }
            }
            .onErrorComplete()
    }

    override fun clearMappings(): Completable {
        // Writes an empty JSON array instead of removing the key, so observeMappings decodes it as
        // an empty set.
        return securePreferences.put(key = NON_AMADEUS_PNR_MAPPING_KEY, value = "[]").onErrorComplete()
    }

    private fun Set<NonAmadeusBelmeTro>.serializeMappings(): String {
        return jsonAdapter.toJson(this, dataType) ?: "[]"
    }

    private fun List<NonAmadeusBelmeTro>.serializeFilteredMappings(): String {
        return jsonAdapter.toJson(this, dataType) ?: "[]"
    }

    /**
     * Moshi type for Set<NonAmadeusBelmeTro>, used by every decode and encode in this class.
     */
    private val dataType: ParameterizedType =
        Types.newParameterizedType(
            Set::class.java,
            NonAmadeusBelmeTro::class.java
        )

    // Key under which the mappings between Amadeus PNRs and non-Amadeus PNRs are stored
    private companion object {
        val NON_AMADEUS_PNR_MAPPING_KEY = stringPreferencesKey("NON_AMADEUS_PNR_MAPPING")
    }
}
