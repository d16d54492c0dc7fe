/*
 * Looks up the mapped PNR for a given trip PNR. It blocks until the repository emits its first
 * mapping set, and returns "" when no match exists.
 */
package booking2

import app.pnr2.NonAmadeusPnrRepository

class NonAmadeusPnrMapper(private val nonAmadeusBelmeTroPreferences: NonAmadeusPnrRepository) {
    fun toNonAmadeusPnr(amadeusPnr: String): String =
        nonAmadeusBelmeTroPreferences.observeMappings()
            .blockingFirst(emptySet()).firstOrNull { it.amadeusPnr == amadeusPnr }?.nonAmadeusPnr ?: ""
}
